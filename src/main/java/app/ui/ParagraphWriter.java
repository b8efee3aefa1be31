package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes a Word paragraph (w:p): its properties (w:pPr) and its runs, in the order added.
 */
public class ParagraphWriter implements DocxPart {

	private final List properties = new ArrayList();
	private final List runs = new ArrayList();

	public void add(DocxPart run) {
		runs.add(run);
	}

	public void addProperty(DocxPart property) {
		properties.add(property);
	}

	public void writeTo(XmlElement parent) {
		XmlElement p = parent.addElement("w:p");
		// w:pPr is written only when there are properties, and always before the runs, as the
		// paragraph's schema order requires.
		if(!properties.isEmpty()) {
			XmlElement pPr = p.addElement("w:pPr");
			for(Iterator it = properties.iterator(); it.hasNext();)
				((DocxPart) it.next()).writeTo(pPr);
		}
		for(Iterator it = runs.iterator(); it.hasNext();)
			((DocxPart) it.next()).writeTo(p);
	}
}

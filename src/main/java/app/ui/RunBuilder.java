package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes a Word run (w:r) holding the parts added; a bookmark goes beside the run, in the
 * paragraph, where Word keeps bookmarks.
 */
public class RunBuilder implements DocxPart {

	private final List parts = new ArrayList();

	public void add(DocxPart part) {
		parts.add(part);
	}

	public void writeTo(XmlElement parent) {
		// The run is made on demand: bookmarks alone give no w:r, and all other parts share one
		// run.
		XmlElement r = null;
		for(Iterator it = parts.iterator(); it.hasNext();) {
			DocxPart part = (DocxPart) it.next();
			if(part instanceof BookmarkRef) {
				// Bookmarks go into the paragraph, not the run.
				part.writeTo(parent);
			} else {
				if(r == null)
					r = parent.addElement("w:r");
				part.writeTo(r);
			}
		}
	}
}

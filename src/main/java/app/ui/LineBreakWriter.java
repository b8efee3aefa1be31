package app.ui;

/**
 * A Word page break: a paragraph holding one run with one page-type w:br.
 */
public class LineBreakWriter implements DocxPart {

	public void writeTo(XmlElement parent) {
		// Each call appends a new paragraph to the parent.
		parent.addElement("w:p").addElement("w:r").addElement("w:br").setAttribute("w:type", "page");
	}
}

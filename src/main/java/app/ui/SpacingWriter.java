package app.ui;

/**
 * A paragraph property leaving a number of blank lines after the paragraph.
 */
public class SpacingWriter implements DocxPart {

	private Integer lines;

	public void setLines(Integer lines) {
		this.lines = lines;
	}

	public void writeTo(XmlElement pPr) {
		// 240 twentieths of a point make a line, so 2 lines write w:after=480. lines must be set
		// before this is called.
		pPr.addElement("w:spacing").setAttribute("w:after", String.valueOf(lines.intValue() * 240));
	}
}

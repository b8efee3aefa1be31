package app.ui;

/**
 * A Word run of plain text, kept as given (spaces included); a heading level above 0 writes it
 * bold and larger.
 */
public class PlainTextRun implements DocxPart {

	private final String text;
	private int headingLevel;

	public PlainTextRun(String text) {
		this.text = text;
	}

	public void setHeadingLevel(int headingLevel) {
		this.headingLevel = headingLevel;
	}

	public void writeTo(XmlElement parent) {
		XmlElement r = parent.addElement("w:r");
		if(headingLevel > 0) {
			// Run properties must come before w:t in the run.
			XmlElement rPr = r.addElement("w:rPr");
			rPr.addElement("w:b");
			// w:sz is in half-points: level 1 gives 36 (18 pt), level 3 gives 28, and level 4 and
			// deeper stay at 24 (12 pt).
			rPr.addElement("w:sz").setAttribute("w:val", String.valueOf(Math.max(24, 40 - 4 * headingLevel)));
		}
		XmlElement t = r.addElement("w:t");
		// Keeps leading and trailing spaces, which Word would otherwise drop.
		t.setAttribute("xml:space", "preserve");
		t.setText(text);
	}
}

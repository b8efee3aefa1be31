package app.ui;

import java.awt.Point;

/**
 * A text box placed at a point of a free-style section.
 */
public class SectionPoint extends DocumentElement {

	private final Point point = new Point();
	private SectionRecord section;
	private String text = "";

	public int getType() {
		return 4;
	}

	public void set(Point p) {
		// Copies the coordinates, so later changes to p do not move the box.
		point.setLocation(p);
	}

	public Point getPoint() {
		return point;
	}

	public SectionRecord getSection() {
		return section;
	}

	void setSection(SectionRecord section) {
		this.section = section;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public RdItem toReportItem(ModelContext2 mc) {
		// Only the text goes into the report item; the point is not used here.
		return new LeafNode(text, 0);
	}
}

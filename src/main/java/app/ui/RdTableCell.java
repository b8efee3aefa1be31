package app.ui;

import java.awt.Color;

/**
 * A cell of a report table: its children are the cell's items (text, images, nested tables).
 * Each side has a border or none; a border is drawn in the cell's border colour, in a Word border
 * style ("single", "dashed", ...).
 */
public class RdTableCell extends RdItem {

	/**
	 * A cell spans one column by default.
	 */
	private int colSpan = 1;
	private Color background;
	/**
	 * By default all four sides have a black "single" border and there is no background.
	 */
	private Color borderColor = Color.BLACK;
	private boolean topBorder = true;
	private boolean bottomBorder = true;
	private boolean leftBorder = true;
	private boolean rightBorder = true;
	private String borderStyle = "single";
	private String horizontalAlignment;
	private String verticalAlignment;

	public RdTableCell() {
		super("RDTableCell");
	}

	public RdTableCell(String text) {
		this();
		// A text cell starts with a single LeafNode child.
		add(new LeafNode(text, 0));
	}

	public int getColSpan() {
		return colSpan;
	}

	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(Color borderColor) {
		// Setting null makes every side read as borderless, whatever its flag.
		this.borderColor = borderColor;
	}

	/**
	 * The colour of this side's border; null when the side has none.
	 */
	public Color getTopBorder() {
		// This returns the colour rather than the flag, so a side that is on but has a null colour
		// also reads as none.
		return topBorder ? borderColor : null;
	}

	/**
	 * The colour of this side's border; null when the side has none.
	 */
	public Color getBottomBorder() {
		return bottomBorder ? borderColor : null;
	}

	/**
	 * The colour of this side's border; null when the side has none.
	 */
	public Color getLeftBorder() {
		return leftBorder ? borderColor : null;
	}

	/**
	 * The colour of this side's border; null when the side has none.
	 */
	public Color getRightBorder() {
		return rightBorder ? borderColor : null;
	}

	/**
	 * The order is top, left, bottom, right, the same as RdMargins.
	 */
	public void setBorders(boolean top, boolean left, boolean bottom, boolean right) {
		topBorder = top;
		leftBorder = left;
		bottomBorder = bottom;
		rightBorder = right;
	}

	public String getTopBorderStyle() {
		// One style serves all four sides; each side's getter returns it.
		return borderStyle;
	}

	public String getBottomBorderStyle() {
		return borderStyle;
	}

	public String getLeftBorderStyle() {
		return borderStyle;
	}

	public String getRightBorderStyle() {
		return borderStyle;
	}

	public void setBorderStyle(String borderStyle) {
		this.borderStyle = borderStyle;
	}

	public String getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public String getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * Both alignments are set together, and both are null until set.
	 */
	public void setAlignment(String horizontal, String vertical) {
		horizontalAlignment = horizontal;
		verticalAlignment = vertical;
	}
}

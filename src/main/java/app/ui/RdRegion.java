package app.ui;

/**
 * A text region of a cover page: rich text placed at a top offset, between a left and a right inset.
 */
public class RdRegion {

	private final double left;
	private final double top;
	private final double right;
	private final String text;

	/**
	 * The arguments go left, top, right; no bottom or height is given.
	 */
	public RdRegion(double left, double top, double right, String text) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.text = text;
	}

	public double getLeft() {
		return left;
	}

	public double getTop() {
		return top;
	}

	public double getRight() {
		return right;
	}

	public String getText() {
		return text;
	}
}

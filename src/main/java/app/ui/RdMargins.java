package app.ui;

/**
 * The cell margins of a report table, in points.
 */
public class RdMargins {

	private final int top;
	private final int left;
	private final int bottom;
	private final int right;

	/**
	 * The arguments go top, left, bottom, right, not clockwise, so they are easy to swap.
	 */
	public RdMargins(int top, int left, int bottom, int right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	public int getTop() {
		return top;
	}

	public int getLeft() {
		return left;
	}

	public int getBottom() {
		return bottom;
	}

	public int getRight() {
		return right;
	}
}

package app.ui;

/**
 * A text box placed on a free-style page, at x, y with a width and height in points.
 */
public class RdPlacement {

	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private final String text;

	/**
	 * Nothing is checked: a zero or negative width or height is kept.
	 */
	public RdPlacement(float x, float y, float width, float height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getText() {
		return text;
	}
}

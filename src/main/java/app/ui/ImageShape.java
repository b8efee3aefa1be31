package app.ui;

import java.awt.Rectangle;

/**
 * The shape of a diagram image that a report section is about: its bounds in the image, marked
 * with an outline when the report's image settings enable it.
 */
public class ImageShape {

	private final Rectangle bounds;

	/**
	 * Bounds in pixels of the diagram's image.
	 */
	public ImageShape(Rectangle bounds) {
		this.bounds = bounds;
	}

	public Rectangle getBounds() {
		return bounds;
	}
}

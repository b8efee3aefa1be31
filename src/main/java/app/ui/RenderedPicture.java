package app.ui;

import java.awt.image.BufferedImage;

/**
 * A report image as ImageRenderer drew it: the shown part of a diagram, transformed, with its
 * effects and marked shape.
 */
public class RenderedPicture extends BufferedImage {

	public RenderedPicture(int width, int height) {
		// A size of 0 or less becomes 1, as BufferedImage rejects it.
		super(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
	}
}

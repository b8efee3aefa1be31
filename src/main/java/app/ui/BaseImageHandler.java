package app.ui;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * What the PDF and Word image handlers share: drawing an image item to fit a size.
 */
public class BaseImageHandler {

	/**
	 * The item's SVG or raster image, fitted to the size; null when it has neither.
	 */
	protected BufferedImage renderImage(RdImageItem image, Dimension size) throws IOException {
		return draw(image, size);
	}

	private static BufferedImage draw(RdImageItem image, Dimension size) throws IOException {
		// The SVG is taken first when the item has both; it is rasterized at scale 1.0 and then
		// fitted to the size.
		if(image.getSvg() != null)
			return ImageRenderer.renderImage(ImageRenderer.rasterizeSvg(image.getSvg(), null, null, null, 1.0), size);
		if(image.getImage() != null)
			return ImageRenderer.renderImage(image.getImage(), size);
		return null;
	}

	/**
	 * Applies the item's effects to the drawn image.
	 */
	protected void prepareImage(BufferedImage img, RdImageItem image, RenderContext2 rC) {
		// A null image, from an item with neither SVG nor raster, is left untouched.
		if(img != null)
			ImageRenderer.applyEffects(img, image.getEffects());
	}

	/**
	 * Writes the item as a small PNG (a table cell's icon) and returns its path; null when it
	 * has no image or cannot be written.
	 */
	public static String saveImage(RdImageItem image, RenderContext2 rC) {
		try {
			// The icon is always drawn at 64 by 64 pixels.
			BufferedImage img = draw(image, new Dimension(64, 64));
			if(img == null)
				return null;
			// The render context makes the temporary file, so its location and lifetime follow
			// that context.
			File file = rC.createTempFile(".png");
			ImageIO.write(img, "png", file);
			return file.getAbsolutePath();
		} catch(IOException e) {
			// A write failure is logged and reported as null, like an item with no image.
			Logger.logException(e);
			return null;
		}
	}
}

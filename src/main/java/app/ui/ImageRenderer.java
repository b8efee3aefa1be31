package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.swing.Icon;

import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;

/**
 * Draws the images of a report: SVG rasterized through Batik, raster images fitted to a size, and
 * pictures cut from a diagram image with a transform, effects and a marked shape.
 */
public class ImageRenderer {

	/**
	 * Effect flag: the picture in shades of grey.
	 */
	public static final int EFFECT_GRAYSCALE = 1;

	/**
	 * Draws the part of the icon inside bounds (all of it when bounds is null), through the
	 * transform, outlines the shape when given, then applies the effects.
	 */
	public static RenderedPicture renderPicture(Icon icon, ImageSettings settings, ImageShape shape,
		Rectangle bounds, AffineTransform transform, int effects, RenderingHints hints) {
		// Null bounds means the whole icon.
		Rectangle area = bounds != null ? bounds : new Rectangle(0, 0, icon.getIconWidth(), icon.getIconHeight());
		Shape shown = transform != null ? transform.createTransformedShape(area) : area;
		// The picture is the bounding box of the transformed area: 100 by 50 turned a quarter
		// becomes 50 by 100.
		Rectangle size = shown.getBounds();
		RenderedPicture picture = new RenderedPicture(size.width, size.height);
		Graphics2D g = picture.createGraphics();
		try {
			if(hints != null)
				g.setRenderingHints(hints);
			// Moves the box's corner to 0,0; without it, parts at negative or offset coordinates
			// would fall outside the picture.
			g.translate(-size.x, -size.y);
			if(transform != null)
				g.transform(transform);
			// The whole icon is painted; only what falls inside the picture stays.
			icon.paintIcon(null, g, 0, 0);
			if(shape != null) {
				g.setColor(settings.getShapeColor());
				// The outline is in the icon's coordinates, so it goes through the same transform
				// as the icon.
				g.draw(shape.getBounds());
			}
		} finally {
			// In finally, so a failing paint still frees the graphics.
			g.dispose();
		}
		// After the outline, so greyscale greys the outline too.
		applyEffects(picture, effects);
		return picture;
	}

	/**
	 * Applies the effects to the image in place.
	 */
	public static void applyEffects(BufferedImage image, int effects) {
		if((effects & EFFECT_GRAYSCALE) == 0)
			return;
		for(int y = 0; y < image.getHeight(); y++) {
			for(int x = 0; x < image.getWidth(); x++) {
				int argb = image.getRGB(x, y);
				// Weighted sum of red, green and blue: pure red 255 gives 76, pure green 149, pure
				// blue 29.
				int grey = (int) (0.299 * ((argb >> 16) & 0xff) + 0.587 * ((argb >> 8) & 0xff) + 0.114 * (argb & 0xff));
				// The alpha is kept; all three colour channels get the grey.
				image.setRGB(x, y, (argb & 0xff000000) | (grey << 16) | (grey << 8) | grey);
			}
		}
	}

	/**
	 * The picture as SVG text holding it as a PNG image of its size.
	 */
	public static byte[] toSvgBytes(RenderedPicture picture) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		int w = picture.getWidth();
		int h = picture.getHeight();
		// The image has the picture's own pixel size, so the SVG shows it unscaled.
		String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\""
			+ " width=\"" + w + "\" height=\"" + h + "\"><image width=\"" + w + "\" height=\"" + h
			+ "\" xlink:href=\"data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())
			+ "\"/></svg>";
		return svg.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Rasterizes SVG text: at the given width and height when not null (else the SVG's own
	 * size), on the background when not null, then scaled.
	 */
	public static BufferedImage rasterizeSvg(String svg, Float width, Float height, Color background, double scale)
		throws IOException {
		// An array, since the anonymous transcoder cannot assign a local variable.
		final BufferedImage[] result = new BufferedImage[1];
		ImageTranscoder transcoder = new ImageTranscoder() {
			public BufferedImage createImage(int w, int h) {
				return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			}

			public void writeImage(BufferedImage image, TranscoderOutput output) {
				result[0] = image;
			}
		};
		if(width != null)
			transcoder.addTranscodingHint(SVGAbstractTranscoder.KEY_WIDTH, width);
		if(height != null)
			transcoder.addTranscodingHint(SVGAbstractTranscoder.KEY_HEIGHT, height);
		if(background != null)
			transcoder.addTranscodingHint(ImageTranscoder.KEY_BACKGROUND_COLOR, background);
		try {
			// With no output, writeImage only keeps the image in result.
			transcoder.transcode(new TranscoderInput(new StringReader(svg)), null);
		} catch(TranscoderException e) {
			throw new IOException("cannot read SVG: " + e.getMessage(), e);
		}
		BufferedImage image = result[0];
		// A scale of 1.0 skips the redraw; 200 by 100 at 0.5 becomes 100 by 50, and a side never
		// drops below 1 pixel.
		if(scale != 1.0) {
			int w = (int) Math.max(1, Math.round(image.getWidth() * scale));
			int h = (int) Math.max(1, Math.round(image.getHeight() * scale));
			image = draw(image, w, h);
		}
		return image;
	}

	/**
	 * The image shrunk to fit the size, keeping its proportions; a smaller image keeps its size.
	 */
	public static BufferedImage renderImage(Image image, Dimension size) {
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		// Capped at 1, so an image is never enlarged: 800 by 400 into 400 by 400 gives 0.5, so 400
		// by 200.
		double scale = Math.min(1.0, Math.min(size.getWidth() / w, size.getHeight() / h));
		return draw(image, (int) Math.max(1, Math.round(w * scale)), (int) Math.max(1, Math.round(h * scale)));
	}

	private static BufferedImage draw(Image image, int w, int h) {
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = out.createGraphics();
		// Bicubic, for a smoother resize than the default.
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g.drawImage(image, 0, 0, w, h, null);
		g.dispose();
		return out;
	}
}

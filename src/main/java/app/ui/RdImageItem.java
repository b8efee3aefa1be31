package app.ui;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * An image of a report: SVG text (a diagram) or a raster image, with the part of it shown
 * (bounds), a transform, effects (ImageRenderer.EFFECT_*), a shape to mark and a scale.
 */
public class RdImageItem extends RdItem {

	/**
	 * Both svg and image may be set; nothing here picks one over the other.
	 */
	private String svg;
	private Image image;
	/**
	 * Bounds and transform are kept by reference, not copied, and are null until set.
	 */
	private Rectangle bounds;
	private AffineTransform transform;
	private int effects;
	private ImageShape shape;
	/**
	 * Off by default.
	 */
	private boolean keepWithPrevious;
	/**
	 * The scale is 0 until set, unlike PublishResult's default of 1.
	 */
	private double scale;

	public RdImageItem() {
		super("RDImage");
	}

	public String getSvg() {
		return svg;
	}

	public void setSvg(String svg) {
		this.svg = svg;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	public AffineTransform getTransform() {
		return transform;
	}

	public void setTransform(AffineTransform transform) {
		this.transform = transform;
	}

	public int getEffects() {
		return effects;
	}

	public void setEffects(int effects) {
		this.effects = effects;
	}

	public ImageShape getShape() {
		return shape;
	}

	public void setShape(ImageShape shape) {
		this.shape = shape;
	}

	public boolean isKeepWithPrevious() {
		return keepWithPrevious;
	}

	public void setKeepWithPrevious(boolean keepWithPrevious) {
		this.keepWithPrevious = keepWithPrevious;
	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}
}

package app.ui;

import java.awt.Color;

/**
 * How a report draws its diagram images: whether the shape a section is about gets an outline,
 * and in which colour.
 */
public class ImageSettings {

	/**
	 * Off by default.
	 */
	private boolean shapeEnabled;
	/**
	 * There is no setter, so the colour is always red.
	 */
	private Color shapeColor = Color.RED;

	public boolean isShapeEnabled() {
		return shapeEnabled;
	}

	public void setShapeEnabled(boolean shapeEnabled) {
		this.shapeEnabled = shapeEnabled;
	}

	public Color getShapeColor() {
		return shapeColor;
	}
}

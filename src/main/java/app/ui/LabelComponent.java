package app.ui;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A label whose font follows the page's zoom.
 */
public class LabelComponent extends JLabel implements ScalableComponent {

	/**
	 * Taken once at construction, so repeated scaling never compounds: 12 at scale 1.5 is always
	 * 18. Every scaling also forces a plain style.
	 */
	private final float baseSize = getFont().getSize2D();

	public void setScale(double scale) {
		setFont(getFont().deriveFont(Font.PLAIN, (float) (baseSize * scale)));
	}
}

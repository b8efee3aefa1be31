package app.ui;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A picture on a page: a diagram's image, scaled down to the page's width.
 */
public class SymbolItem extends JLabel {

	public SymbolItem(Image image, int maxWidth) {
		int w = image.getWidth(null);
		// Only shrinks, keeping the aspect ratio: 800x600 at maxWidth 400 becomes 400x300. A
		// maxWidth of 0 means no limit.
		if (w > maxWidth && maxWidth > 0)
			image = image.getScaledInstance(maxWidth, image.getHeight(null) * maxWidth / w, Image.SCALE_SMOOTH);
		setIcon(new ImageIcon(image));
	}
}

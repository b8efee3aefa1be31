/*
 * Paints an 8×8 icon holding a small filled triangle in the component's foreground color, pointing
 * up or down as chosen at construction.
 */
package app.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon implements Icon {

	private boolean pointsUp;

	public ArrowIcon(boolean pointsUp) {
		this.pointsUp = pointsUp;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.translate(x, y);
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		final int size = 6;
		// Pointing up, the base runs from x 2 to 6 on y 7 with the apex at (4, 1); pointing down,
		// apex and base swap rows.
		int[] xPoints = new int[] { 2, 4, 6 };
		int[] yPoints;
		if (pointsUp)
			yPoints = new int[] { 1 + size, 1, 1 + size };
		else
			yPoints = new int[] { 1, 1 + size, 1 };
		g.setColor(c.getForeground());
		g.fillPolygon(xPoints, yPoints, xPoints.length);
		g.translate(-x, -y);
	}

	public int getIconWidth() {
		return 8;
	}

	public int getIconHeight() {
		return 8;
	}

}

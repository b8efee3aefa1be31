/*
 * Static helpers for Swing components. They restyle a component's colour and font and return the
 * same component so calls can be chained, convert a pixel size to points, test whether a mouse
 * event lies over any of several components in screen coordinates, and relay one component's mouse
 * events to another.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class ComponentUtils {
	
	public static JComponent setForegroundAndFont(JComponent c, Color color, float pt) {
		c.setForeground(color);
		return setFontSize(c, pt);
	}
	
	public static JComponent setForegroundAndStyle(JComponent c, Color color, float pt, int style) {
		c.setForeground(color);
		return setFontSizeAndStyle(c, pt, style);
	}
	
	/**
	 * deriveFont(float) changes only the size and keeps the family and style.
	 */
	public static JComponent setFontSize(JComponent c, float pt) {
		c.setFont(c.getFont().deriveFont(pt));
		return c;
	}
	
	public static JComponent setFontSizeAndStyle(JComponent c, float pt, int style) {
		c.setFont(c.getFont().deriveFont(style, pt));
		return c;
	}
	
	/**
	 * deriveFont(int) changes only the style. If a float were passed here, the size would change
	 * instead.
	 */
	public static JComponent setFontStyle(JComponent c, int style) {
		c.setFont(c.getFont().deriveFont(style));
		return c;
	}
	
	public static float toPoints(float pixels) {
		// Points are 1/72 inch, so pixels are scaled by 72 over the screen's dots per inch. For
		// example, 16 px at 96 dpi gives 16*72/96 = 12 pt.
		return (pixels * 72.0f) / Toolkit.getDefaultToolkit().getScreenResolution();
	}
	
	/**
	 * Converts the event point to screen coordinates and checks it against each component's
	 * on-screen bounds, with edges excluded. Null components are skipped, and an empty or null
	 * list gives false. getLocationOnScreen needs each component to be showing.
	 */
	public static boolean isMouseOverAny(MouseEvent e, Component ... box) {
		if (box == null || box.length <= 0) return false;
		for (Component c: box) {
			if (c == null) continue;
			Point p = new Point(e.getX(), e.getY());
			SwingUtilities.convertPointToScreen(p, e.getComponent());
			Point cp = c.getLocationOnScreen();
			if (p.x > cp.x && p.x < (cp.x + c.getWidth()) && p.y > cp.y && p.y < (cp.y + c.getHeight())) return true;
		}
		return false;
	}
	
	public static void forwardMouseEvents(Component source, Component target) {
		// A single forwarder is registered as both mouse listener and motion listener, so clicks,
		// presses, enters, exits, moves and drags are all relayed.
		final MouseForwarder f = new MouseForwarder(source, target);
		source.addMouseListener(f);
		source.addMouseMotionListener(f);
	}
	
}

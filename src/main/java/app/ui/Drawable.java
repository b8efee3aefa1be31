/*
 * Anything that paints itself for the segment from p1 to p2; ArrowHead implements it and
 * ArrowRegistry.getArrow returns it.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface Drawable {

    public abstract void paint(Graphics2D g, Point2D p1, Point2D p2);
}

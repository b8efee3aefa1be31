/*
 * Holds one ArrowHead and paints it for the segment p1 to p2; DefaultArrowHolder implements it.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface ArrowHolder {

    public ArrowHead getArrow();

    public void setArrow(ArrowHead arrow);

    public void paint(Graphics2D graphics, Point2D p1, Point2D p2);
}

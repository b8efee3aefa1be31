/*
 * Paints its single arrow head at point2, rotated to the direction from point1 to point2, and
 * paints nothing while no head is set.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class DefaultArrowHolder implements ArrowHolder {

    private ArrowHead arrow;

    public ArrowHead getArrow() {
        return arrow;
    }

    public void setArrow(ArrowHead arrow) {
        this.arrow = arrow;
    }

    public void paint(Graphics2D graphics, Point2D point1, Point2D point2) {
        if (this.arrow != null) {
            ArrowHead head = this.arrow;
            double angle = head.getAngle(point1, point2);
            // Rotating about the tip turns the upward direction into the line direction; the
            // inverse rotation afterwards restores the caller's transform so later drawing is not
            // rotated.
            graphics.rotate(angle, point2.getX(), point2.getY());
            this.arrow.paint(graphics, point1, point2);
            graphics.rotate(-angle, point2.getX(), point2.getY());
        }
    }
}

/*
 * Adds the outline points for a shape whose top right corner is cut, and is the geometry
 * paintShape picks for any rotation other than 90, 180 or 270. With size 100 by 60, the points run
 * (0,0), (85,0), (100,15), (85,15), (85,0), (100,15), (100,60), (0,60). The extra points trace the
 * inner sides of the corner square.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 *  Outline with the top right corner cut.
 */
class CutTopRight implements ShapeGeometry {

    /** owner */
    final CornerShapeView owner;

    CutTopRight(CornerShapeView owner) {
        this.owner = owner;
    }

    public void addOutlinePoints(Polygon poly) {
        poly.addPoint(0, 0);
        poly.addPoint(owner.size.width - CornerShapeView.CORNER_SIZE, 0);
        poly.addPoint(owner.size.width, CornerShapeView.CORNER_SIZE);
        poly.addPoint(owner.size.width - CornerShapeView.CORNER_SIZE, CornerShapeView.CORNER_SIZE);
        poly.addPoint(owner.size.width - CornerShapeView.CORNER_SIZE, 0);
        poly.addPoint(owner.size.width, CornerShapeView.CORNER_SIZE);
        poly.addPoint(owner.size.width, owner.size.height);
        poly.addPoint(0, owner.size.height);
    }

    public void paintBefore(Graphics2D g2d, ModelElement2 element) {
    }

    public void paintAfter(Graphics2D g2d, ModelElement2 element) {
    }

}

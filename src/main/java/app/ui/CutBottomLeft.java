/*
 * Adds the outline points for a shape whose bottom left corner is cut, reading the size that
 * CornerShapeView.paintShape fills and shrinks by one just before the call. With size 100 by 60,
 * the points run (0,0), (100,0), (100,60), (15,60), (0,45), (15,45), (15,60), (0,45). The cut is a
 * diagonal, and the extra points also stroke the two inner sides of the 15 pixel corner square.
 * The paint hooks add nothing.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 *  Outline with the bottom left corner cut.
 */
class CutBottomLeft implements ShapeGeometry {

    /** owner */
    final CornerShapeView owner;

    CutBottomLeft(CornerShapeView owner) {
        this.owner = owner;
    }

    public void addOutlinePoints(Polygon poly) {
        poly.addPoint(0, 0);
        poly.addPoint(owner.size.width, 0);
        poly.addPoint(owner.size.width, owner.size.height);
        poly.addPoint(CornerShapeView.CORNER_SIZE, owner.size.height);
        poly.addPoint(0, owner.size.height - CornerShapeView.CORNER_SIZE);
        poly.addPoint(CornerShapeView.CORNER_SIZE, owner.size.height
            - CornerShapeView.CORNER_SIZE);
        poly.addPoint(CornerShapeView.CORNER_SIZE, owner.size.height);
        poly.addPoint(0, owner.size.height - CornerShapeView.CORNER_SIZE);
    }

    public void paintBefore(Graphics2D g2d, ModelElement2 element) {
    }

    public void paintAfter(Graphics2D g2d, ModelElement2 element) {
    }

}

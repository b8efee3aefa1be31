/*
 * Adds the outline points for a shape whose bottom right corner is cut, using the owner's size
 * that paintShape fills and shrinks by one just before the call. With size 100 by 60, the points
 * run (0,0), (100,0), (100,45), (85,60), (85,45), (100,45), (85,60), (0,60). The repeated corner
 * points also stroke the two inner sides of the corner square. paintBefore and paintAfter paint
 * nothing.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 *  Outline with the bottom right corner cut.
 */
class CutBottomRight implements ShapeGeometry {

    /** owner */
    final CornerShapeView owner;

    CutBottomRight(CornerShapeView owner) {
        this.owner = owner;
    }

    public void addOutlinePoints(Polygon poly) {
        poly.addPoint(0, 0);
        poly.addPoint(owner.size.width, 0);
        poly.addPoint(owner.size.width, owner.size.height
            - CornerShapeView.CORNER_SIZE);
        poly.addPoint(owner.size.width - CornerShapeView.CORNER_SIZE, owner.size.height);
        poly.addPoint(owner.size.width - CornerShapeView.CORNER_SIZE, owner.size.height
            - CornerShapeView.CORNER_SIZE);
        poly.addPoint(owner.size.width, owner.size.height - CornerShapeView.CORNER_SIZE);
        poly.addPoint(owner.size.width - CornerShapeView.CORNER_SIZE, owner.size.height);
        poly.addPoint(0, owner.size.height);
    }

    public void paintBefore(Graphics2D g2d, ModelElement2 element) {
    }

    public void paintAfter(Graphics2D g2d, ModelElement2 element) {
    }

}

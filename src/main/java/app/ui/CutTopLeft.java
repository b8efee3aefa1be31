/*
 * Adds the outline points for a shape whose top left corner is cut, using the owner's size filled
 * by paintShape beforehand. With size 100 by 60, the points run (15,0), (100,0), (100,60), (0,60),
 * (0,15), (15,0), (15,15), (0,15). Closing back to (15,0) also strokes the corner square's inner
 * sides. Neither paint hook draws anything.
 */
package app.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 *  Outline with the top left corner cut.
 */
class CutTopLeft implements ShapeGeometry {

    /** owner */
    final CornerShapeView owner;

    CutTopLeft(CornerShapeView owner) {
        this.owner = owner;
    }

    public void addOutlinePoints(Polygon poly) {
        poly.addPoint(CornerShapeView.CORNER_SIZE, 0);
        poly.addPoint(owner.size.width, 0);
        poly.addPoint(owner.size.width, owner.size.height);
        poly.addPoint(0, owner.size.height);
        poly.addPoint(0, CornerShapeView.CORNER_SIZE);
        poly.addPoint(CornerShapeView.CORNER_SIZE, 0);
        poly.addPoint(CornerShapeView.CORNER_SIZE, CornerShapeView.CORNER_SIZE);
        poly.addPoint(0, CornerShapeView.CORNER_SIZE);
    }

    public void paintBefore(Graphics2D g2d, ModelElement2 element) {
    }

    public void paintAfter(Graphics2D g2d, ModelElement2 element) {
    }

}

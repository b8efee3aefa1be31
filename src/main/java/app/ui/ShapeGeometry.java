package app.ui;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 *	Encapsulation of shape's geometry and painting rules, used while
 * painting a shape.
 */

interface ShapeGeometry {
    /**
     *  Allows geometry to add points.
     *  @param	poly		Polygon of points.
     */
    public void addOutlinePoints(Polygon poly);

    /**
     *  Paints before painting poly.
     *  @param	g			Graphics2D.
     *  @param	t			model element.
     */
    public void paintBefore(Graphics2D g, ModelElement2 t);

    /**
     *  Paints after painting poly.
     *  @param	g			Graphics2D.
     *  @param	t			model element.
     */
    public void paintAfter(Graphics2D g, ModelElement2 t);
}

/*
 * Contract LinkPanel uses for its two line-end arrows; shouldRotate tells the panel whether to
 * turn the graphics first.
 */
package app.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public interface StyledArrow {

    public void setColor(Color color);

    public void setLineWidth(float width);

    public void paint(Graphics2D g, Point2D p1, Point2D p2);

    public boolean shouldRotate();
}

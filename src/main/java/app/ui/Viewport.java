package app.ui;

import java.awt.Point;

/**
 * The part of a diagram an image shows: the diagram point at the image's corner, and the scale.
 */
public class Viewport {
    private final Point origin;

    private final double scale;

    public Viewport(Point origin, double scale) {
        this.origin = new Point(origin);
        this.scale = scale;
    }

    public Point getOrigin() {
        return new Point(origin);
    }

    public double getScale() {
        return scale;
    }
}

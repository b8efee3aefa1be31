package v;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import app.ui.ArrowFigures;
import app.ui.ArrowHead;

/** The "SolidCircle2" arrow head: a small filled circle. */
public class awlw extends ArrowHead {

    public awlw(String name) {
        super(name);
    }

    public void paint(Graphics2D g, Point2D p1, Point2D p2) {
        // The figure is placed at p2 alone; p1 does not affect it.
        ArrowFigures.paint(this, g, p2, "E");
    }
}

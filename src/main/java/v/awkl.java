package v;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import app.ui.ArrowFigures;
import app.ui.ArrowHead;

/** The "None" arrow head: nothing. */
public class awkl extends ArrowHead {

    public awkl(String name) {
        super(name);
    }

    public void paint(Graphics2D g, Point2D p1, Point2D p2) {
        // Only the end point p2 reaches ArrowFigures; p1 plays no part.
        ArrowFigures.paint(this, g, p2, "");
    }
}

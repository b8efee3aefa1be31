package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints an arrow head as a row of figures, in the unrotated frame of ArrowHead: the tip at the
 * line's end point, the head reaching down along the line. Each letter of a recipe is one figure,
 * the first at the tip: V open arrow, W slim open arrow, Y wide open arrow, T/t solid/hollow
 * triangle, N/n slim triangle, B/b barbed triangle, A/a triangle with a round base, C/c triangle
 * with round sides, U open arc, Q/q half disc, O/o circle, E/e small circle, R/r rectangle,
 * D/d diamond, / slanted line, | cross line, K crow's foot. Upper case is filled in the arrow's
 * color, lower case is filled white and outlined.
 */
public final class ArrowFigures {

    private ArrowFigures() {
    }

    public static void paint(ArrowHead arrow, Graphics2D g, Point2D tip, String recipe) {
        double[] size = arrow.getDimensions();
        double w = size[0];
        double h = size[1];
        double x = tip.getX();
        double y = tip.getY();
        Color old = g.getColor();
        java.awt.Stroke oldStroke = g.getStroke();
        // A null arrow color falls back to the color the graphics already had.
        Color color = arrow.getColor() == null ? old : arrow.getColor();
        // Widths below 1, zero included, are raised to 1 so every figure stays visible.
        g.setStroke(new BasicStroke(Math.max(arrow.getStrokeWidth(), 1.0f)));
        // Figures stack down the line: each starts where the last ended, y growing by step (h
        // unless set below), so "VV" draws two open arrows h apart.
        for (int i = 0; i < recipe.length(); i++) {
            char c = recipe.charAt(i);
            double step = h;
            Shape shape;
            boolean open = false;
            switch (Character.toUpperCase(c)) {
            case 'V':
                shape = vee(x, y, w, h);
                open = true;
                break;
            case 'W':
                shape = vee(x, y, w / 2, h);
                open = true;
                break;
            case 'Y':
                // Half as tall as 'V', so the next figure starts only h/2 lower.
                shape = vee(x, y, w, h / 2);
                step = h / 2;
                open = true;
                break;
            case 'T':
                // Apex at the tip, base w wide at y + h; for w = 10, h = 8 and tip (0, 0) the base
                // runs from (-5, 8) to (5, 8).
                shape = polygon(new double[] {x, y, x + w / 2, y + h, x - w / 2, y + h});
                break;
            case 'N':
                shape = polygon(new double[] {x, y, x + w / 4, y + h, x - w / 4, y + h});
                break;
            case 'B':
                // The base is notched up to 0.6 h, e.g. y + 6 for h = 10.
                shape = polygon(new double[] {x, y, x + w / 2, y + h, x, y + h * 0.6, x - w / 2, y + h});
                break;
            case 'A': {
                GeneralPath p = new GeneralPath();
                p.moveTo((float) x, (float) y);
                p.lineTo((float) (x + w / 2), (float) (y + h * 0.75));
                // The base curve's lowest point is 0.25 * 0.75 h + 0.5 * 1.25 h + 0.25 * 0.75 h =
                // h below the tip.
                p.quadTo((float) x, (float) (y + h * 1.25), (float) (x - w / 2), (float) (y + h * 0.75));
                p.closePath();
                shape = p;
                break;
            }
            case 'C': {
                GeneralPath p = new GeneralPath();
                p.moveTo((float) x, (float) y);
                p.quadTo((float) (x + w / 8), (float) (y + h / 2), (float) (x + w / 2), (float) (y + h));
                p.lineTo((float) (x - w / 2), (float) (y + h));
                p.quadTo((float) (x - w / 8), (float) (y + h / 2), (float) x, (float) y);
                shape = p;
                break;
            }
            case 'U':
                // The box is 2h tall from the tip and 0 to 180 degrees is its upper half, so the
                // arc tops out at the tip and ends at y + h, w apart.
                shape = new Arc2D.Double(x - w / 2, y, w, h * 2, 0, 180, Arc2D.OPEN);
                open = true;
                break;
            case 'Q':
                shape = new Arc2D.Double(x - w / 2, y, w, h * 2, 0, 180, Arc2D.CHORD);
                break;
            case 'O':
                // The diameter is h, not w, so the circle keeps its shape however wide the arrow
                // is.
                shape = new Ellipse2D.Double(x - h / 2, y, h, h);
                break;
            case 'E':
                shape = new Ellipse2D.Double(x - h / 4, y, h / 2, h / 2);
                step = h / 2;
                break;
            case 'R':
                shape = new Rectangle2D.Double(x - w / 2, y, w, h);
                break;
            case 'D':
                shape = polygon(new double[] {x, y, x + w / 2, y + h / 2, x, y + h, x - w / 2, y + h / 2});
                break;
            case '/':
                shape = new Line2D.Double(x - w / 2, y + h / 2, x + w / 2, y);
                step = h / 2;
                open = true;
                break;
            case '|':
                // The bar lies h/3 below the current y, and the next figure starts at it.
                shape = new Line2D.Double(x - w / 2, y + h / 3, x + w / 2, y + h / 3);
                step = h / 3;
                open = true;
                break;
            case 'K': {
                GeneralPath p = new GeneralPath();
                // The prongs are spread at the tip and meet at y + h, with a stem down the middle.
                p.moveTo((float) (x - w / 2), (float) y);
                p.lineTo((float) x, (float) (y + h));
                p.lineTo((float) (x + w / 2), (float) y);
                p.moveTo((float) x, (float) y);
                p.lineTo((float) x, (float) (y + h));
                shape = p;
                open = true;
                break;
            }
            default:
                // Unknown letters draw nothing and do not move y.
                continue;
            }
            // Open figures are only stroked; closed ones are filled first, white for lower case,
            // then outlined.
            if (!open) {
                g.setColor(Character.isUpperCase(c) ? color : Color.white);
                g.fill(shape);
            }
            g.setColor(color);
            g.draw(shape);
            y += step;
        }
        // The caller's color and stroke are put back after the last figure.
        g.setColor(old);
        g.setStroke(oldStroke);
    }

    private static Shape vee(double x, double y, double w, double h) {
        GeneralPath p = new GeneralPath();
        // Apex at (x, y), arms reaching down to y + h.
        p.moveTo((float) (x - w / 2), (float) (y + h));
        p.lineTo((float) x, (float) y);
        p.lineTo((float) (x + w / 2), (float) (y + h));
        return p;
    }

    private static Shape polygon(double[] xy) {
        GeneralPath p = new GeneralPath();
        p.moveTo((float) xy[0], (float) xy[1]);
        // Coordinates come in x, y pairs; an odd count reads past the array's end.
        for (int i = 2; i < xy.length; i += 2) {
            p.lineTo((float) xy[i], (float) xy[i + 1]);
        }
        p.closePath();
        return p;
    }
}

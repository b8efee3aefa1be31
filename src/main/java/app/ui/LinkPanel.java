/*
 * Preview panel that draws a line between two draggable handles with an arrow head at each end.
 * Both handles share one press listener and one drag listener: a press stores the grab point, and
 * each drag moves the handle by the offset from it and repaints. paint joins the handle centers,
 * draws the line only when a stroke is set, then paints the end arrow and the start arrow, each
 * rotated about its own tip when it asks to be. setArrows must come before setColor, setLineWidth,
 * setAlpha or painting, and setAlpha needs a color already set, since these use the arrows and
 * color directly.
 */
package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

public class LinkPanel extends JPanel {

    private HandlePanel startHandle;

    private HandlePanel endHandle;

    private Color color = null;

    private BasicStroke stroke = null;

    private StyledArrow startArrow = null;

    private StyledArrow endArrow = null;

    /**
     * Press point within the handle, stored by DragStartListener; moveHandle needs it set by a
     * preceding press.
     */
    private transient Point dragOffset;

    private MouseListener pressListener = new DragStartListener(this);

    private MouseMotionListener dragListener = new DragMoveListener(this);

    /**
     * Kept as a float but truncated to int when setArrows passes it on.
     */
    private float lineWidth = 0.0f;

    /**
     * Alpha forced onto every color set here; it starts at 0, so until setAlpha is called a color
     * given to setColor becomes fully transparent, e.g. Color.red turns into (255, 0, 0, 0).
     */
    private int alpha = 0;

    public void setColor(Color color) {
        if (color.getAlpha() != this.alpha) {
            color =
                    new Color(color.getRed(), color.getGreen(), color.getBlue(),
                            this.alpha);
        }
        this.color = color;
        startArrow.setColor(color);
        endArrow.setColor(color);
    }

    public void setStroke(BasicStroke stroke) {
        this.stroke = stroke;
    }

    /**
     * Also pushes the current color, which may still be null, and the current line width into both
     * new arrows.
     */
    public void setArrows(StyledArrow start, StyledArrow end) {
        startArrow = start;
        endArrow = end;
        startArrow.setColor(color);
        startArrow.setLineWidth((int) lineWidth);
        endArrow.setColor(color);
        endArrow.setLineWidth((int) lineWidth);
    }

    /**
     * Moves the event's source component by the distance from the press point; since the handle
     * follows the cursor, later event points stay near that offset. Example: a press at (5, 5) and
     * a drag event at (8, 9) shift the handle by (3, 4).
     */
    private void moveHandle(MouseEvent e) {
        Point p = e.getPoint();
        Component component = e.getComponent();
        int delta_x = p.x - dragOffset.x;
        int delta_y = p.y - dragOffset.y;
        component.setLocation(component.getX() + delta_x,
                component.getY() +
                        delta_y);
        this.repaint();
    }

    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Line ends are the handle centers; the start handle at (20, 40) with size 40 gives (40,
        // 60).
        int x_start = startHandle.getX() + startHandle.getWidth() / 2;
        int y_start = startHandle.getY() + startHandle.getHeight() / 2;
        int x_end = endHandle.getX() + endHandle.getWidth() / 2;
        int y_end = endHandle.getY() + endHandle.getHeight() / 2;
        g2d.setPaint(color);
        // Without a stroke neither the line nor the paintAfterLinks hook is drawn, but both arrows
        // still are.
        if (applyStroke(g2d)) {
            g.drawLine(x_start, y_start, x_end, y_end);
            paintAfterLinks(g2d);
        }
        Point2D startPoint = new Point2D.Double();
        startPoint.setLocation(x_start, y_start);
        Point2D endPoint = new Point2D.Double();
        endPoint.setLocation(x_end, y_end);
        double angle = 0.0;
        // Paint the arrow at the end point.
        boolean shouldRotate = endArrow.shouldRotate();
        if (shouldRotate) {
            angle =
                    ArrowHead.getAngle(startPoint, endPoint);
        }
        double posx = endPoint.getX();
        double posy = endPoint.getY();
        if (shouldRotate) {
            g2d.rotate(angle, posx, posy);
        }
        // This hook runs after the end arrow's rotation, so it draws in that rotated frame.
        paintBeforeLinks(g2d);
        endArrow.paint(g2d, startPoint, endPoint);
        // Undoing the rotation before the start arrow keeps the two rotations from adding up.
        if (shouldRotate) {
            g2d.rotate(-angle, posx, posy);
        }
        // Finally, paint the arrow at the start point.
        shouldRotate = startArrow.shouldRotate();
        if (shouldRotate) {
            // Points are swapped so the start arrow is turned to the direction from the end point
            // toward its own tip.
            angle = ArrowHead.getAngle(endPoint, startPoint);
        }
        posx = startPoint.getX();
        posy = startPoint.getY();
        if (shouldRotate) {
            g2d.rotate(angle, posx, posy);
        }
        startArrow.paint(g2d, endPoint, startPoint);
        if (shouldRotate) {
            g2d.rotate(-angle, posx, posy);
        }
    }

    protected void paintBeforeLinks(Graphics2D graphics2D) {
    }

    protected void paintAfterLinks(Graphics2D graphics2D) {
    }

    /**
     * Returns whether a stroke was applied; paint uses the result to decide whether to draw the
     * line.
     */
    protected boolean applyStroke(Graphics2D graphics2D) {
        boolean result = false;
        if (stroke != null) {
            graphics2D.setStroke(stroke);
            result = true;
        }
        return result;
    }

    public LinkPanel() {
        startHandle = new HandlePanel();
        startHandle.setLocation(20, 40);
        endHandle = new HandlePanel();
        endHandle.setLocation(200, 40);
        setLayout(null);
        add(startHandle);
        add(endHandle);
        setBackground(Color.white);
        startHandle.addMouseListener(pressListener);
        startHandle.addMouseMotionListener(dragListener);
        endHandle.addMouseListener(pressListener);
        endHandle.addMouseMotionListener(dragListener);
    }

    public void setLineWidth(int width) {
        // BasicStroke cannot be changed, so a new one copies cap, join, miter limit and dash
        // settings with the new width; nothing is built while stroke is null.
        if (stroke != null && width != stroke.getLineWidth()) {
            stroke =
                    new BasicStroke(width, stroke.getEndCap(), stroke.getLineJoin(),
                            stroke.getMiterLimit(),
                            stroke.getDashArray(), stroke.getDashPhase());
        }
        startArrow.setLineWidth(width);
        endArrow.setLineWidth(width);
        this.lineWidth = (float) width;
    }

    /**
     * Stores the alpha, reapplies it to the current color, then passes that color to both arrows.
     */
    public void setAlpha(int alphaValue) {
        this.alpha = alphaValue;
        if (this.alpha != color.getAlpha()) {
            color =
                    new Color(color.getRed(), color.getGreen(), color.getBlue(),
                            this.alpha);
        }
        startArrow.setColor(color);
        endArrow.setColor(color);
    }

    /**
     * Static accessor DragStartListener uses to reach the private offset; returns the stored
     * point.
     */
    static Point setDragStart(LinkPanel instance, Point start) {
        return instance.dragOffset = start;
    }

    /**
     * Entry point for DragMoveListener into the private moveHandle.
     */
    static void dragHandle(LinkPanel instance, MouseEvent e) {
        instance.moveHandle(e);
    }

    
}

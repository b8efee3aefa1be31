package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A plain stand-in for the diagram editor's canvas, which is not part of this program: each shape
 * of the diagram is a view whose panel, showing the shape's name, is laid out as a component at
 * the shape's bounds times the scale; connectors are drawn as lines along their routes. Marked
 * (selected) views get a blue border.
 */
public class CanvasPage extends DiagramCanvas implements PageFrame {
    private final ContentNode diagram;

    private final boolean readOnly;

    public CanvasPage(ContentNode diagram, boolean readOnly) {
        // With no layout manager, panels are placed only where bounds are set, as in scaleChanged.
        setLayout(null);
        this.diagram = diagram;
        this.readOnly = readOnly;
        // The background is taken once here; refreshPage does not update it.
        setBackground(diagram.getBackground());
        refreshPage();
    }

    public DiagramCanvas getCanvas() {
        return this;
    }

    public ContentNode getContentNode() {
        return diagram;
    }

    public ProjectContext getProject() {
        return diagram.getProject();
    }

    /**
     * Makes the views of the diagram's shapes and connectors again.
     */
    public void refreshPage() {
        // Everything is cleared first, so a refresh never keeps views of removed shapes.
        removeAll();
        getElements().clear();
        getConnectors().clear();
        Document2[] shapes = diagram.getShapes();
        for (int i = 0; i < shapes.length; i++) {
            // Connectors become link views. Other shapes get a view only when they have a layout.
            if (shapes[i] instanceof Connector) {
                LinkModel link = new LinkModel(shapes[i].getModelElement(), (Connector) shapes[i]);
                // The view moves on the canvas only; the connector keeps its place on the diagram.
                link.setShape(null);
                link.getRoute();
                getConnectors().add(link);
            } else if (shapes[i].getLayout() != null) {
                String type = shapes[i].getShapeType();
                // Notes and comments get an annotation view; every other shape gets an SVG view.
                getElements().add("Note".equals(type) || "Comment".equals(type)
                        ? new AnnotationElement(shapes[i]) : new SvgBaseView(shapes[i]));
            }
        }
        // Shape panels are added before connector panels, so they lie above them where they
        // overlap.
        for (int i = 0; i < getElements().size(); i++) {
            addPanel(((ModelElement2) getElements().get(i)).getPanel());
        }
        for (int i = 0; i < getConnectors().size(); i++) {
            addPanel(((ModelConnector) getConnectors().get(i)).getPanel());
        }
        // Places the new shape panels at the current scale.
        scaleChanged();
    }

    private void addPanel(DiagramPanel panel) {
        // On a read-only canvas each panel loses its mouse listeners, so clicks on a view do
        // nothing.
        if (readOnly) {
            MouseListener[] listeners = panel.getMouseListeners();
            for (int i = 0; i < listeners.length; i++) {
                panel.removeMouseListener(listeners[i]);
            }
        }
        add(panel);
    }

    /**
     * Places the panels at their views' bounds times the scale.
     */
    protected void scaleChanged() {
        double scale = getScale();
        for (int i = 0; i < getElements().size(); i++) {
            ModelElement2 view = (ModelElement2) getElements().get(i);
            // The casts truncate: x 15 at scale 1.5 gives 22, not 22.5.
            view.getPanel().setBounds((int) (view.getX() * scale), (int) (view.getY() * scale),
                    (int) (view.getWidth() * scale), (int) (view.getHeight() * scale));
        }
        super.scaleChanged();
    }

    public Dimension getPreferredSize() {
        // A set preferred size is in diagram units and is scaled too. For example, 800x600 at
        // scale 0.5 gives 400x300.
        if (isPreferredSizeSet()) {
            Dimension size = super.getPreferredSize();
            return new Dimension((int) (size.width * getScale()), (int) (size.height * getScale()));
        }
        // Without a set size, the diagram's far corner times the scale gives the size.
        Rectangle2D bounds = getDiagramBounds();
        return new Dimension((int) (bounds.getMaxX() * getScale()), (int) (bounds.getMaxY() * getScale()));
    }

    public Rectangle2D getDiagramBounds() {
        // The renderer's size, anchored at the origin.
        Dimension size = diagram.getRenderer().getSize(diagram);
        return new Rectangle(0, 0, size.width, size.height);
    }

    public JScrollPane getScrollPane() {
        return (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
    }

    /**
     * Selects the views of the shapes; scroll brings the first into view.
     */
    public void selectElements(Document2[] shapes, boolean scroll, boolean focus) {
        // There is one slot per shape, in order; a shape with no view leaves its slot null.
        ModelObject[] views = new ModelObject[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            for (int j = 0; j < getElements().size(); j++) {
                if (((SvgBaseView) getElements().get(j)).getDocument() == shapes[i]) {
                    views[i] = (ModelObject) getElements().get(j);
                }
            }
        }
        getSelectionManager().select(views, false, true, true);
        // Scrolls only to the first shape. A null first view or an empty array means no scroll.
        if (scroll && views.length > 0 && views[0] != null) {
            Point p = views[0].getCenter();
            // The centre is in diagram units, so it is scaled like the panels.
            scrollRectToVisible(new Rectangle((int) (p.x * getScale()), (int) (p.y * getScale()), 1, 1));
        }
        if (focus) {
            requestFocusInWindow();
        }
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Uses a copy of the graphics, so the scale does not carry over to later painting; the
        // copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.scale(getScale(), getScale());
        // Connectors are drawn before shapes, so a shape's fill covers the lines that cross it.
        for (int i = 0; i < getConnectors().size(); i++) {
            LinkModel link = (LinkModel) getConnectors().get(i);
            Point[] route = link.getRoute();
            g2.setColor(link.isMarked() ? Color.BLUE : Color.DARK_GRAY);
            // Starts at 1 to join each point to the one before it. A route of fewer than two
            // points draws nothing.
            for (int p = 1; p < route.length; p++) {
                g2.drawLine(route[p - 1].x, route[p - 1].y, route[p].x, route[p].y);
            }
        }
        for (int i = 0; i < getElements().size(); i++) {
            ModelElement2 view = (ModelElement2) getElements().get(i);
            g2.setColor(new Color(255, 255, 225));
            g2.fillRect(view.getX(), view.getY(), view.getWidth(), view.getHeight());
            g2.setColor(view.isMarked() ? Color.BLUE : Color.DARK_GRAY);
            // The stroke is scaled too: a marked border of 3 at scale 2 is 6 pixels wide.
            g2.setStroke(new BasicStroke(view.isMarked() ? 3 : 1));
            g2.drawRect(view.getX(), view.getY(), view.getWidth(), view.getHeight());
        }
        g2.dispose();
    }
}

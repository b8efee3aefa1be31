package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingConstants;

/**
 * A plain stand-in for the diagram renderer, which is not part of this program: it draws each
 * shape as its bounds with its name, and each connector as a line between its ends' shapes (or
 * through its points). The selected shape is drawn with a thicker blue border.
 */
public class DiagramRenderer {
    private static final int MARGIN = 20;

    private static final DiagramRenderer instance = new DiagramRenderer();

    public static DiagramRenderer getInstance() {
        return instance;
    }

    /**
     * The size the diagram's shapes take at actual size, with a margin; at least 100 x 100.
     */
    public Dimension getSize(ContentNode diagram) {
        // Starting from an 80 x 80 box keeps the result at least 100 x 100 once the margin is
        // added. For example, shapes ending at (300, 150) give 320 x 170.
        Rectangle bounds = new Rectangle(0, 0, 100 - MARGIN, 100 - MARGIN);
        Document2[] shapes = diagram.getShapes();
        for (int i = 0; i < shapes.length; i++) {
            if (shapes[i].getLayout() != null) {
                bounds.add(shapes[i].getLayout());
            }
        }
        // x + width is the right edge, so shapes left of or above zero do not add to the size. The
        // margin is added on the right and bottom only.
        return new Dimension(bounds.x + bounds.width + MARGIN, bounds.y + bounds.height + MARGIN);
    }

    /**
     * The diagram drawn into an image of the options' size, scaled to fit it when fitToView is set.
     */
    public BufferedImage render(ExportOptions options) {
        Dimension size = getSize(options.diagram);
        // A width or height of zero or less means the diagram's own size. The image is never
        // smaller than 1 x 1, since BufferedImage rejects a zero size.
        int width = Math.max(1, options.width > 0 ? options.width : size.width);
        int height = Math.max(1, options.height > 0 ? options.height : size.height);
        // An image type of zero or less gives ARGB.
        BufferedImage image = new BufferedImage(width, height, options.imageType > 0 ? options.imageType : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            if (options.antialias) {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }
            if (options.fillBackground) {
                g.setColor(options.diagram.getBackground());
                g.fillRect(0, 0, width, height);
            }
            // The smaller ratio keeps the aspect: a 400 x 200 diagram in a 200 x 200 image is
            // drawn at 0.5. Without fitToView, the diagram is drawn at actual size and cut off at
            // the image's edges.
            double scale = options.fitToView ? Math.min(width / (double) size.width, height / (double) size.height) : 1;
            g.scale(scale, scale);
            paint(g, options.diagram, null);
        } finally {
            g.dispose();
        }
        return image;
    }

    /**
     * Draws the diagram's connectors and then its shapes at actual size.
     */
    public void paint(Graphics2D g, ContentNode diagram, Document2 selected) {
        Document2[] shapes = diagram.getShapes();
        g.setColor(Color.DARK_GRAY);
        // Connectors are drawn first, so the shapes cover the ends of their lines.
        for (int i = 0; i < shapes.length; i++) {
            if (shapes[i] instanceof Connector) {
                paintConnector(g, (Connector) shapes[i]);
            }
        }
        for (int i = 0; i < shapes.length; i++) {
            Rectangle r = shapes[i].getLayout();
            // When ShapeViews.paint returns true, the plain box and label are skipped for that
            // shape.
            if (shapes[i] instanceof Connector || r == null || ShapeViews.paint(g, shapes[i])) {
                continue;
            }
            g.setColor(new Color(255, 255, 225));
            g.fillRect(r.x, r.y, r.width, r.height);
            boolean isSelected = shapes[i] == selected;
            g.setColor(isSelected ? Color.BLUE : Color.DARK_GRAY);
            g.setStroke(new BasicStroke(isSelected ? 3 : 1));
            g.drawRect(r.x, r.y, r.width, r.height);
            // The stroke is reset so the label and the next shape start at width 1.
            g.setStroke(new BasicStroke(1));
            String name = shapes[i].getDisplayName();
            if (name != null) {
                g.setColor(Color.BLACK);
                paintLabel(g, diagram, shapes[i], name, r);
            }
        }
    }

    /**
     * Draws the shape's name as its label (a WrappedTextCell), wrapped into the shape's width and
     * centred, from just below its top.
     */
    void paintLabel(Graphics2D g, ContentNode diagram, Document2 shape, String name, Rectangle r) {
        WrappedTextCell label = getLabel(diagram, shape);
        // The zoom follows the current scale, so the label matches a fitToView rendering.
        label.container.setZoom(g.getTransform().getScaleX());
        // The label area is inset 2 px on each side, 4 px at the top and 2 px at the bottom. For
        // example, a 100 x 40 shape gives 96 x 34, and it is never smaller than 1 x 1.
        label.getCell().setSize(Math.max(1, r.width - 4), Math.max(1, r.height - 6));
        label.setText(name);
        Graphics2D lg = (Graphics2D) g.create(r.x + 2, r.y + 4, Math.max(1, r.width - 4), Math.max(1, r.height - 6));
        try {
            label.paint(lg, new PaintContext(lg));
        } finally {
            lg.dispose();
        }
    }

    /**
     * The label that shows a shape's name on the diagram, made once: a cell of a label panel on
     * the diagram's document.
     */
    public synchronized WrappedTextCell getLabel(ContentNode diagram, Document2 shape) {
        // The map is weak, so a label goes once its shape is no longer held elsewhere. The method
        // is synchronized because one renderer instance is shared. The text is set again on every
        // paint, so the name given at creation does not last.
        WrappedTextCell label = (WrappedTextCell) labels.get(shape);
        if (label == null) {
            DiagramPanel panel = new DiagramPanel();
            panel.setRootElement(ModelDocument.of(diagram));
            label = new WrappedTextCell(panel, shape.getDisplayName(), SwingConstants.CENTER);
            DiagramCell cell = new DiagramCell();
            cell.setLabelModel(label);
            panel.addCell(cell, 0);
            labels.put(shape, label);
        }
        return label;
    }

    private final Map labels = new WeakHashMap();

    private void paintConnector(Graphics2D g, Connector connector) {
        Point[] points = connector.getPoints();
        Point from = center(connector.getFromShape());
        Point to = center(connector.getToShape());
        // Two or more points take precedence over the shapes' centres. With fewer points, the line
        // joins the end shapes' centres, or nothing is drawn if either end has no layout.
        if (points != null && points.length >= 2) {
            from = points[0];
            to = points[points.length - 1];
            for (int i = 1; i < points.length; i++) {
                g.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y);
            }
        } else if (from != null && to != null) {
            g.drawLine(from.x, from.y, to.x, to.y);
        }
        String name = connector.getDisplayName();
        if (name != null && from != null && to != null) {
            // The name is placed at the midpoint of the two ends, 3 px right of it and 3 px above
            // it.
            g.drawString(name, (from.x + to.x) / 2 + 3, (from.y + to.y) / 2 - 3);
        }
    }

    private static Point center(Document2 shape) {
        Rectangle r = shape == null ? null : shape.getLayout();
        return r == null ? null : new Point((int) r.getCenterX(), (int) r.getCenterY());
    }

    /**
     * The topmost shape (not connector) at the point, given at actual size, or null.
     */
    public Document2 shapeAt(ContentNode diagram, Point point) {
        Document2[] shapes = diagram.getShapes();
        // The shapes are searched from last to first, so the shape drawn last, which lies on top,
        // is found first.
        for (int i = shapes.length - 1; i >= 0; i--) {
            Rectangle r = shapes[i].getLayout();
            if (!(shapes[i] instanceof Connector) && r != null && r.contains(point)) {
                return shapes[i];
            }
        }
        return null;
    }

    private DiagramController reportWriter;

    /** The project the diagrams are drawn for. */
    public ProjectContext getContext() {
        return ProjectContext.getInstance();
    }

    /** The open report writer, which addDiagram and addItem fill (null: none). */
    public void setReportWriter(DiagramController reportWriter) {
        this.reportWriter = reportWriter;
    }

    public DiagramController getReportWriter() {
        return reportWriter;
    }

    /**
     * Adds the diagram to the open report writer, after its selection, through the first
     * template for the diagram's kind.
     */
    public void addDiagram(Diagram diagram) {
        // With no open report writer, the diagram is ignored.
        if (reportWriter == null)
            return;
        TemplateEntry[] entries = TemplateRegistry.get().find(diagram.getKind());
        // Only the first template for the kind is used. A kind with no template adds nothing.
        if (entries.length > 0)
            reportWriter.insertFile(entries[0].getFile(), diagram.getId(), 1, reportWriter.getView().getCurrentPage(), false);
    }

    /** Adds a paragraph naming the shape to the open report writer. */
    public void addItem(Document2 document) {
        if (reportWriter == null)
            return;
        ListParagraph p = new ListParagraph(document.getDisplayName(), 0);
        reportWriter.getModel().addLast(p);
        reportWriter.addItem(p);
        // The writer is marked modified only after the paragraph is in both its model and its
        // view.
        reportWriter.markModified();
    }
}

package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * The diagram area's print view: the diagram drawn by its renderer at the print scale, named by
 * the diagram's name, type and documentation.
 */
public class ContentRenderer implements PrintRenderer {
    /**
     * The diagram being printed; no method replaces it after construction.
     */
    private ContentNode diagram;

    private Component attached;

    private float printScale = 1;

    private double printWidth;

    private double printHeight;

    private double pageWidth;

    private double pageHeight;

    private int copies = 1;

    private boolean headerEnabled;

    private Dimension size;

    public ContentRenderer(ContentNode diagram) {
        this.diagram = diagram;
        // Measures once here so print and getPrintWidth work without a separate call. Call
        // prepareLayout again after the shapes change.
        prepareLayout();
    }

    public ContentNode getContentNode() {
        return diagram;
    }

    /**
     * Measures the diagram's shapes again.
     */
    public void prepareLayout() {
        // The size bounds the background fill in print and is what getPrintWidth and
        // getPrintHeight report, before any scaling.
        size = diagram.getRenderer().getSize(diagram);
    }

    public void setPrintSize(double width, double height) {
        printWidth = width;
        printHeight = height;
    }

    public void setPageSize(double width, double height) {
        pageWidth = width;
        pageHeight = height;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getCopies() {
        return copies;
    }

    public double getPrintWidth() {
        return size.width;
    }

    public double getPrintHeight() {
        return size.height;
    }

    public void setPrintScale(float scale) {
        printScale = scale;
    }

    public void setScale(float scale) {
        setPrintScale(scale);
    }

    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    public String getName() {
        return diagram.getDisplayName();
    }

    public String getSubtitle() {
        return diagram.getModelType();
    }

    public String getDescription() {
        return diagram.getPlainDocumentation();
    }

    public void print(Graphics2D g, Container container) {
        // Works on a copy so the scale does not stay on the caller's graphics. The copy is
        // disposed in finally even if painting throws.
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            // The scale comes first so the fill and the painted shapes share it. For example, 0.5
            // draws an 800x600 diagram in 400x300.
            g2.scale(printScale, printScale);
            g2.setColor(diagram.getBackground());
            g2.fillRect(0, 0, size.width, size.height);
            diagram.getRenderer().paint(g2, diagram, null);
        } finally {
            g2.dispose();
        }
    }

    /**
     * The component the print is made for, such as the diagram area.
     */
    public void attachComponent(Component component) {
        attached = component;
    }

    public Component getAttachedComponent() {
        return attached;
    }

    /**
     * Only drops the attached component; the diagram stays usable.
     */
    public void dispose() {
        attached = null;
    }
}

package app.ui;

/**
 * The view of a shape made by a tool: its place and size, the model element it shows and its
 * label. A tool's listener keeps it in step with the model.
 */
public class SvgBaseView extends ModelElement2 {

    /** Height of one text line when the view lays itself out. */
    static final int LINE_HEIGHT = 15;

    private final LabelFigure textFigure = new LabelFigure();

    private final ElementTool tool;

    private Document2 shape;

    private AbstractModelListener listener;

    public SvgBaseView(ViewContext context, BaseShapeModel model) {
        // This form keeps neither a shape nor a tool, so getShape is null and getPadding is 0.
        super(null, model.getShapeType());
        this.tool = null;
    }

    /**
     * A read-only view of a shape as it lies on its diagram.
     */
    public SvgBaseView(Document2 shape) {
        super(shape.getId(), shape.getDisplayName());
        this.tool = null;
        this.shape = shape;
        setModelElement(shape.getModelElement());
        java.awt.Rectangle r = shape.getLayout();
        if (r != null) {
            // Without a layout the view keeps the bounds it inherited.
            setBounds(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * The view of a shape placed by the tool, sized as the shape or, for a new shape, at the tool's
     * default size.
     */
    protected SvgBaseView(DiagramElement de, ElementTool tool) {
        super(de.getShape().getId(), de.getShape().getDocName());
        this.tool = tool;
        this.shape = de.getShape();
        setModelElement(de.getModelElement());
        java.awt.Rectangle r = shape.getLayout();
        // A missing or empty layout gets the tool's default size at the old position (0, 0 when
        // there was none). It is written back so that view and shape agree.
        if (r == null || r.width <= 0 || r.height <= 0) {
            r = new java.awt.Rectangle(r == null ? 0 : r.x, r == null ? 0 : r.y, tool.getDefaultSize().width, tool.getDefaultSize().height);
            shape.setLayout(r);
        }
        setBounds(r.x, r.y, r.width, r.height);
    }

    public LabelFigure getTextFigure() {
        return textFigure;
    }

    public Document2 getShape() {
        return shape;
    }

    public Document2 getDocument() {
        return shape;
    }

    public ElementTool getTool() {
        return tool;
    }

    public int getPadding() {
        return tool == null ? 0 : tool.getPadding();
    }

    void setListener(AbstractModelListener listener) {
        this.listener = listener;
    }

    /**
     * Stops following the model.
     */
    public void dispose() {
        // A second call does nothing, since the listener is cleared.
        if (listener != null) {
            listener.dispose();
            listener = null;
        }
    }

    /**
     * The label text as shown: without surrounding blanks.
     */
    public String formatLabel(String text) {
        return text.trim();
    }

    /**
     * The number of text lines the view shows.
     */
    protected int getLineCount() {
        return textFigure.getLines().length;
    }

    /**
     * Grows the view (and, for a tool's view, its shape) to hold its lines; it keeps at least the
     * tool's default size, or for a read-only view its own size.
     */
    public void doLayout() {
        // Example: padding 4 and 3 lines give 4 × 2 + 3 × 15 = 53.
        int height = getPadding() * 2 + getLineCount() * LINE_HEIGHT;
        if (tool != null) {
            height = Math.max(height, tool.getDefaultSize().height);
        } else {
            // A read-only view never shrinks below its current height.
            height = Math.max(height, getHeight());
        }
        if (height != getHeight()) {
            setBounds(getX(), getY(), getWidth(), height);
            // Only a tool's view writes the new height back to its shape; position and width stay.
            if (tool != null && shape != null && shape.getLayout() != null) {
                java.awt.Rectangle r = shape.getLayout();
                shape.setLayout(new java.awt.Rectangle(r.x, r.y, r.width, height));
            }
        }
    }
}

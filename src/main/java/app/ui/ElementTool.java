package app.ui;

import java.awt.Dimension;

/**
 * A tool that places one shape type: the renderer that paints its views, their default size and
 * padding, their label, and the listener class (named) that keeps each view in step with its model.
 */
public class ElementTool extends AbstractPresentationTool {

    private ShapeRenderer renderer = new ShapeRenderer();

    /**
     * Views start 80 wide and 40 high until setDefaultSize replaces this.
     */
    private Dimension defaultSize = new Dimension(80, 40);

    private int padding;

    private boolean hasLabel;

    private String labelClassName;

    /**
     * Labels may be edited unless setEditable(false) is called.
     */
    private boolean editable = true;

    private String listenerClassName;

    public ElementTool(String shapeType) {
        super(shapeType, null);
    }

    public ShapeRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(ShapeRenderer renderer) {
        this.renderer = renderer;
    }

    public Dimension getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(Dimension defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public void setHasLabel(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    public String getLabelClassName() {
        return labelClassName;
    }

    public void setLabelClassName(String labelClassName) {
        this.labelClassName = labelClassName;
    }

    /**
     * Whether the label may be edited on the diagram.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListenerClassName(String listenerClassName) {
        this.listenerClassName = listenerClassName;
    }

    public ModelElement2 createPresentation(DiagramElement de) {
        return new SvgBaseView(de, this);
    }

    /**
     * The view of a shape of this tool's type: made by createPresentation, then followed by a new
     * listener of the named class, attached to the shape's model element.
     */
    public ModelElement2 createView(DiagramElement de) {
        ModelElement2 view = createPresentation(de);
        // A listener is made only when a class is named, the view is an SvgBaseView (the
        // listener's constructor takes one) and there is a model element to attach it to;
        // otherwise the view goes without one.
        if (listenerClassName != null && view instanceof SvgBaseView && de.getModelElement() != null) {
            try {
                // The named class must extend AbstractModelListener and have a public constructor
                // taking an SvgBaseView, since getConstructor finds only public ones.
                AbstractModelListener listener = (AbstractModelListener) Class.forName(listenerClassName)
                        .getConstructor(SvgBaseView.class).newInstance(view);
                ((SvgBaseView) view).setListener(listener);
                listener.attachModel(de.getModelElement());
            } catch (ReflectiveOperationException e) {
                // A class that cannot be found or built is logged, and the view is still returned,
                // without a listener.
                Logger.logException(e);
            }
        }
        return view;
    }
}

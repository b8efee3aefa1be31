package com.vp.plugin.diagram;

import app.ui.Connector;
import app.ui.Document2;
import app.ui.ModelElement;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.PluginElement;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A shape or connector of a diagram as plug-ins see it; one view is kept per shape, so what a
 * plug-in sets on it (requests, outline, fill) stays with the shape.
 */
public abstract class PluginDiagramElement implements IDiagramElement {
    /**
     * The key is weak and the value holds the shape only weakly; a strong link from value to key
     * would keep every entry alive for good.
     */
    private static final Map VIEWS = new WeakHashMap();

    private final WeakReference shape;

    private boolean requestResetCaption;

    PluginDiagramElement(Document2 shape) {
        this.shape = new WeakReference(shape);
    }

    /**
     * The plug-in view of the shape: a PluginConnector for a connector, else a PluginShape.
     */
    public static synchronized PluginDiagramElement of(Document2 shape) {
        // One view per shape, so requests set earlier are still there when the diagram loads.
        PluginDiagramElement view = (PluginDiagramElement) VIEWS.get(shape);
        if (view == null) {
            // The choice is made once, when the view is first made, from the shape's class.
            view = shape instanceof Connector ? (PluginDiagramElement) new PluginConnector((Connector) shape)
                    : new PluginShape(shape);
            VIEWS.put(shape, view);
        }
        return view;
    }

    /**
     * Unlike of, never makes a view; null when no plug-in asked for this shape.
     */
    static synchronized PluginDiagramElement existing(Document2 shape) {
        return (PluginDiagramElement) VIEWS.get(shape);
    }

    public Document2 getShape() {
        // Null once the shape has been collected.
        return (Document2) shape.get();
    }

    public String getId() {
        return getShape().getId();
    }

    public int getX() {
        return getShape().getX();
    }

    public int getY() {
        return getShape().getY();
    }

    public int getWidth() {
        return getShape().getWidth();
    }

    public int getHeight() {
        return getShape().getHeight();
    }

    public IModelElement getModelElement() {
        return PluginElement.of(getShape().getModelElement());
    }

    public void setRequestResetCaption(boolean request) {
        requestResetCaption = request;
    }

    /**
     * Carries out the requests when the diagram is opened: the caption becomes the element's name.
     */
    void applyRequests() {
        Document2 shape = getShape();
        // A collected shape or one without an element skips the caption reset and keeps the
        // request.
        ModelElement element = shape == null ? null : shape.getModelElement();
        if (requestResetCaption && element != null) {
            shape.setCaption(element.getName());
            // Cleared only after it was carried out, so it runs once per request.
            requestResetCaption = false;
        }
    }
}

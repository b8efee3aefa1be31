package com.vp.plugin.diagram;

import app.ui.Connector;
import app.ui.Document2;
import app.ui.ModelElement;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.PluginElement;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A shape or connector of a diagram as plug-ins see it; one view is kept per shape, so what a
 * plug-in sets on it (requests, outline, fill) stays with the shape.
 */
public abstract class PluginDiagramElement implements IDiagramElement {
    private static final Map VIEWS = new WeakHashMap();

    private final Document2 shape;

    private boolean requestResetCaption;

    PluginDiagramElement(Document2 shape) {
        this.shape = shape;
    }

    /**
     * The plug-in view of the shape: a PluginConnector for a connector, else a PluginShape.
     */
    public static synchronized PluginDiagramElement of(Document2 shape) {
        PluginDiagramElement view = (PluginDiagramElement) VIEWS.get(shape);
        if (view == null) {
            view = shape instanceof Connector ? (PluginDiagramElement) new PluginConnector((Connector) shape)
                    : new PluginShape(shape);
            VIEWS.put(shape, view);
        }
        return view;
    }

    static synchronized PluginDiagramElement existing(Document2 shape) {
        return (PluginDiagramElement) VIEWS.get(shape);
    }

    public Document2 getShape() {
        return shape;
    }

    public String getId() {
        return shape.getId();
    }

    public int getX() {
        return shape.getX();
    }

    public int getY() {
        return shape.getY();
    }

    public int getWidth() {
        return shape.getWidth();
    }

    public int getHeight() {
        return shape.getHeight();
    }

    public IModelElement getModelElement() {
        return PluginElement.of(shape.getModelElement());
    }

    public void setRequestResetCaption(boolean request) {
        requestResetCaption = request;
    }

    /**
     * Carries out the requests when the diagram is opened: the caption becomes the element's name.
     */
    void applyRequests() {
        ModelElement element = shape.getModelElement();
        if (requestResetCaption && element != null) {
            shape.setCaption(element.getName());
            requestResetCaption = false;
        }
    }
}

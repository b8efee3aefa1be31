package com.vp.plugin.model;

import app.ui.Document2;
import app.ui.ModelElement;
import app.ui.ModelView;
import app.ui.Relation;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.PluginDiagramElement;

/**
 * A model element of the open project as plug-ins see it; a relation is seen as a PluginFlow.
 * Any element can be renamed, so each serves as an IBPTask.
 */
public class PluginElement implements IBPTask {
    private final ModelElement element;

    PluginElement(ModelElement element) {
        this.element = element;
    }

    /**
     * The plug-in view of the element, or null for none.
     */
    public static PluginElement of(ModelElement element) {
        // Null in gives null out rather than a view of nothing.
        if (element == null) {
            return null;
        }
        // A new wrapper each call, so two views of one element are not the same object; compare
        // getElement instead.
        return element instanceof Relation ? new PluginFlow((Relation) element) : new PluginElement(element);
    }

    public ModelElement getElement() {
        return element;
    }

    public String getName() {
        return element.getName();
    }

    public void setName(String name) {
        element.setName(name);
    }

    public IDiagramElement getMasterView() {
        ModelView[] views = element.toModelViewArray();
        // Only the first view counts; no views, or a first view without a shape, gives null.
        Document2 shape = views.length == 0 ? null : views[0].getShape();
        // The shape view is shared through PluginDiagramElement.of, unlike this wrapper.
        return shape == null ? null : PluginDiagramElement.of(shape);
    }
}

package com.vp.plugin.diagram;

import app.ui.ContentNode;
import app.ui.Document2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A diagram as plug-ins see it, holding its listeners and its selection; one view is kept per
 * diagram while a plug-in holds it (the cache refers to the view weakly, so the diagram can be
 * collected).
 */
public class PluginDiagram implements IDiagramUIModel {
    /**
     * Keyed weakly by diagram, and the value is a WeakReference, so neither the diagram nor its
     * view is kept alive by this cache.
     */
    private static final Map VIEWS = new WeakHashMap();

    private final ContentNode diagram;

    private final List listeners = new ArrayList();

    private IDiagramElement[] selection = new IDiagramElement[0];

    private PluginDiagram(ContentNode diagram) {
        this.diagram = diagram;
    }

    /**
     * Once no one holds the view it can be collected; the next call then makes a fresh one with no
     * listeners and an empty selection.
     */
    public static synchronized PluginDiagram of(ContentNode diagram) {
        // Synchronized so two threads asking for the same diagram get one view.
        WeakReference ref = (WeakReference) VIEWS.get(diagram);
        PluginDiagram view = ref == null ? null : (PluginDiagram) ref.get();
        if (view == null) {
            view = new PluginDiagram(diagram);
            VIEWS.put(diagram, new WeakReference(view));
        }
        return view;
    }

    public ContentNode getDiagram() {
        return diagram;
    }

    /**
     * Kept as the diagram's "connectorStyle" property.
     */
    public void setConnectorStyle(int style) {
        diagram.setProperty("connectorStyle", String.valueOf(style));
    }

    public void addDiagramListener(IDiagramListener2 listener) {
        listeners.add(listener);
    }

    private IDiagramListener2[] listeners() {
        // A snapshot, so a listener that adds listeners while being told does not break the loop.
        return (IDiagramListener2[]) listeners.toArray(new IDiagramListener2[listeners.size()]);
    }

    public IDiagramElement[] getSelectedDiagramElement() {
        // A copy, so callers cannot change the stored selection.
        return (IDiagramElement[]) selection.clone();
    }

    public void setSelectedDiagramElement(IDiagramElement[] elements) {
        // Null means nothing selected; the array is copied so later changes by the caller do not
        // leak in.
        selection = elements == null ? new IDiagramElement[0] : (IDiagramElement[]) elements.clone();
        IDiagramListener2[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].selectionChanged(this);
        }
    }

    /**
     * Tells the listeners a shape was added.
     */
    public void elementAdded(IDiagramElement element) {
        IDiagramListener2[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].diagramElementAdded(this, element);
        }
    }

    /**
     * Carries out the requests of its shapes, then tells the listeners it is loaded.
     */
    public void load() {
        // Shapes that never had a plug-in view have no requests and are skipped.
        Document2[] shapes = diagram.getDocuments();
        for (int i = 0; i < shapes.length; i++) {
            PluginDiagramElement view = PluginDiagramElement.existing(shapes[i]);
            if (view != null) {
                // Requests run before listeners are told, so listeners see reset captions and
                // fitted sizes.
                view.applyRequests();
            }
        }
        IDiagramListener2[] all = listeners();
        for (int i = 0; i < all.length; i++) {
            all[i].diagramUIModelLoaded(this);
        }
    }
}

package vpsdenb.component;

import java.util.ArrayList;

import app.ui.ModelChangeListener;
import app.ui.ModelEvent;

/**
 * The model shown in an editor window, by model id (the kind of diagram); its listeners are told
 * when an edit is committed.
 */
public class ComponentModel {
    private final String modelId;

    private ArrayList listeners = new ArrayList();

    public ComponentModel(String modelId) {
        this.modelId = modelId;
    }

    public String getModelId() {
        return modelId;
    }

    public void addModelListener(ModelChangeListener listener) {
        listeners.add(listener);
    }

    public void removeModelListener(ModelChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Commits the edit in progress: the listeners are told the model changed.
     */
    public void stopEditing() {
        // All listeners receive this same event object.
        ModelEvent event = new ModelEvent(this);
        // Listeners are copied to an array first, so a listener that adds or removes listeners
        // inside modelChanged does not break the loop. Such changes take effect from the next
        // call.
        Object[] list = listeners.toArray();
        for (int i = 0; i < list.length; i++) {
            ((ModelChangeListener) list[i]).modelChanged(event);
        }
    }
}

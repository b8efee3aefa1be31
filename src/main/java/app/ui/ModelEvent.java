package app.ui;

import java.util.EventObject;

/**
 * A change to a model; the source is what changed.
 */
public class ModelEvent extends EventObject {

    public ModelEvent(Object source) {
        // EventObject rejects a null source, so one must be given.
        super(source);
    }
}

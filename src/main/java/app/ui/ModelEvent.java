package app.ui;

import java.util.EventObject;

/**
 * A change to the model of an editor window; the source is the model.
 */
public class ModelEvent extends EventObject {

    public ModelEvent(Object source) {
        super(source);
    }
}

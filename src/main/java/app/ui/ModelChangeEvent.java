package app.ui;

import java.util.EventObject;

/**
 * A diagram or element was added to, removed from or changed in what a view lists.
 */
public class ModelChangeEvent extends EventObject {
    /**
     * source is the view or model that changed.
     */
    public ModelChangeEvent(Object source) {
        super(source);
    }
}

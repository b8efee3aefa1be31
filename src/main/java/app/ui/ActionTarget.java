package app.ui;

/**
 * What a named action runs on: a view of an element.
 */
public class ActionTarget {
    private final ModelView view;

    public ActionTarget(ModelView view) {
        this.view = view;
    }

    public ModelView getView() {
        return view;
    }
}

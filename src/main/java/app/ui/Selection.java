package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bookmark of views taken off a diagram, with the state each saved, so they can be put back.
 */
public class Selection {

    /**
     * LinkedHashMap keeps the views in the order they were put. Putting a view again replaces its
     * state but keeps its place.
     */
    private final Map states = new LinkedHashMap();

    public void put(Object view, ViewState state) {
        states.put(view, state);
    }

    public ViewState get(Object view) {
        // Null for a view never put.
        return (ViewState) states.get(view);
    }
}

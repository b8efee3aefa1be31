package app.ui;

import java.util.List;

/**
 * Export handler of a relationship: adds the name of an end's element.
 */
public class RelationHandler extends AttributeHandler {

    /**
     * Adds a column headed by the end's name ("General" for the from end, else the to end)
     * holding the name of the element at that end.
     */
    protected void addEnd(String endName, ModelElement element, List names, List values) {
        // Any name other than exactly "General" reads the to end.
        ModelElement end = "General".equals(endName) ? element.getFromModelElement() : element.getToModelElement();
        names.add(endName + " Name");
        // A missing end still adds its column, with a null value, so names and values stay the
        // same length.
        values.add(end == null ? null : end.getNickname());
    }
}

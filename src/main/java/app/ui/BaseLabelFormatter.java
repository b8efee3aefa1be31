package app.ui;

import java.util.Comparator;

/**
 * Orders objects by the label each gets, ignoring case; subclasses say what an object's label is.
 */
public class BaseLabelFormatter implements Comparator {
    /**
     * A null element gets the empty label, so it sorts before any element with a non-empty label.
     */
    protected String getLabel(Object element) {
        return element == null ? "" : element.toString();
    }

    public int compare(Object a, Object b) {
        return getLabel(a).compareToIgnoreCase(getLabel(b));
    }
}

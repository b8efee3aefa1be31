package app.ui;

/**
 * The stereotypes applied to an element, in the order they were applied.
 */
public class StereotypeList extends ElementCollection {
    /**
     * Starts empty; StereotypeProperty.getValue makes one when the property holds no list.
     */
    public StereotypeList() {
    }
}

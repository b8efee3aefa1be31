package app.ui;

/**
 * A relationship between two elements, read by its ends.
 */
public interface Relationship {
    /**
     * A Relation returns null for an end not set.
     */
    ModelElement getFrom();

    ModelElement getTo();
}

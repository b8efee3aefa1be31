package app.ui;

/**
 * A relationship as seen from its source: the element it goes to.
 */
public interface ElementRelation {
    /**
     * The element at the far end from the source.
     */
    MetaElement getTarget();
}

package app.ui;

/**
 * A property's value as callers read it: an element (its text is its id), a collection of
 * elements, or the property's own text.
 */
public interface ModelValue {
    String getText();

    /**
     * The elements the value holds: an element holds itself, a plain value none.
     */
    default ModelElement[] toMetaModelElementArray() {
        // Any value that is not an element holds no elements, so an empty array is returned.
        return this instanceof ModelElement ? new ModelElement[] {(ModelElement) this} : new ModelElement[0];
    }

    default java.util.Iterator metaModelElementIterator() {
        return java.util.Arrays.asList(toMetaModelElementArray()).iterator();
    }

    default boolean containsMetaModelElement(ModelLink link) {
        // The check uses equals on the held elements.
        return java.util.Arrays.asList(toMetaModelElementArray()).contains(link);
    }
}

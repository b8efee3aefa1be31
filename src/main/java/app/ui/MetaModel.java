package app.ui;

/**
 * The outlines of an element's members, first the element's own.
 */
public interface MetaModel {
    /**
     * True when the element has no member outlines.
     */
    boolean isMetaModelElementEmpty();

    MetaItem get(int index);
}

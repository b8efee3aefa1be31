package app.ui;

/**
 * An element with relationships: the simple relationships that start or end at it and the
 * association ends attached to it.
 */
public interface RelationalElement {
    /**
     * The from and to methods list the element's two sides separately.
     */
    ModelLink[] r_getLazyFromSimpleRelationships();

    ModelLink[] r_getLazyToSimpleRelationships();

    ModelLink[] r_getLazyFromRelationshipEnds();

    ModelLink[] r_getLazyToRelationshipEnds();
}

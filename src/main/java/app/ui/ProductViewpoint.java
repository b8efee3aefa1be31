/*
 * Defines the Product viewpoint by setting its translated name and the six lists of ViewpointBase,
 * each split from one translated string by the owning panel.
 */
package app.ui;

/**
*  The Product Viewpoint.
*  @see ViewpointBase
*/
class ProductViewpoint extends ViewpointBase {

    /**
     * The owner parameter is used both by super, which keeps it, and for every split in this
     * constructor.
     */
    ProductViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Product Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Product developers, Product managers, Process architects, Domain architects" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Product development, Value offered by the products of the enterprise" )));
        setActivities( owner.splitCommaList( res.translate( "Designing, Deciding" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence" )));
        setLayers( owner.splitCommaList( res.translate( "Business layer, Application layer" )));
        setAspects( owner.splitCommaList( res.translate(
            "Behavior, Information" )));
    }
}

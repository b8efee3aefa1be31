/*
 * Defines the Layered viewpoint by setting its translated name and the six lists of ViewpointBase,
 * each split from one translated string by the owning panel.
 */
package app.ui;

/**
*  The Layered Viewpoint.
*  @see ViewpointBase
*/
class LayeredViewpoint extends ViewpointBase {

    LayeredViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Layered Viewpoint" ));
        // The two literals are joined at compile time into a single translation key, so a
        // translation must match the full text.
        setStakeholders( owner.splitCommaList( res.translate(
            "Enterprise architects, Process architects, Application architects, "
            +"Infrastructure architects, Domain architects" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Consistency, Reduction of complexity, Impact of change, Flexibility" )));
        setActivities( owner.splitCommaList( res.translate( "Designing, Deciding, Informing" )));
        setQualities( owner.splitCommaList( res.translate( "Overview" )));
        setLayers( owner.splitCommaList( res.translate(
            "Business layer, Application layer, Technology layer" )));
        setAspects( owner.splitCommaList( res.translate(
            "Information, Behavior, Structure" )));
    }
}

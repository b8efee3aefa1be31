/*
 * Defines the Service Realization viewpoint: its constructor fills every ViewpointBase field with
 * translated text, and the owning panel splits the six lists.
 */
package app.ui;

/**
*  The Service Realization Viewpoint.
*  @see ViewpointBase
*/
class ServiceRealizationViewpoint extends ViewpointBase {

    ServiceRealizationViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Service Realization Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Process architects, Domain architects, Product managers, Operational managers" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Added-value of business processes, Consistency and completeness, Responsibilities" )));
        setActivities( owner.splitCommaList( res.translate( "Designing, Deciding" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence" )));
        // The layers text is one phrase with a parenthesis rather than a comma list, and it is
        // passed to the split unchanged.
        setLayers( owner.splitCommaList( res.translate( "Business layer (Application layer)" )));
        setAspects( owner.splitCommaList( res.translate( "Behavior, Structure, Information" )));
    }
}

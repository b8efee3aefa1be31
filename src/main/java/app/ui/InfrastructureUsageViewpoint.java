/*
 * Defines the Infrastructure Usage viewpoint by filling the ViewpointBase name and six lists from
 * translated strings that the owning panel splits.
 */
package app.ui;

/**
*  The Infrastructure Usage Viewpoint.
*  @see ViewpointBase
*/
class InfrastructureUsageViewpoint extends ViewpointBase {

    InfrastructureUsageViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // All seven translations in this constructor go through this one Localization instance.
        final Localization res = Localization.getInstance();
        setName( res.translate( "Infrastructure Usage Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Application architects, Infrastructure architects, Operational managers" )));
        setConcerns( owner.splitCommaList( res.translate( "Dependencies, Performance, Scalability" )));
        setActivities( owner.splitCommaList( res.translate( "Designing" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence" )));
        setLayers( owner.splitCommaList( res.translate( "Application layer, Technology layer" )));
        setAspects( owner.splitCommaList( res.translate( "Behavior, Structure" )));
    }
}

/*
 * Defines the Infrastructure viewpoint: the constructor sets a translated name and six lists, each
 * split by the owning panel from one translated string.
 */
package app.ui;

/**
*  The Infrastructure Viewpoint.
*  @see ViewpointBase
*/
class InfrastructureViewpoint extends ViewpointBase {

    InfrastructureViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Infrastructure Viewpoint" ));
        // Splitting happens after translation, so the stored entries come from the localized text
        // rather than the English literal.
        setStakeholders( owner.splitCommaList( res.translate(
            "Infrastructure architects, Operational managers" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Stability, Security, Dependencies, Costs of the infrastructure" )));
        setActivities( owner.splitCommaList( res.translate( "Designing" )));
        setQualities( owner.splitCommaList( res.translate( "Details" )));
        setLayers( owner.splitCommaList( res.translate( "Technology layer" )));
        setAspects( owner.splitCommaList( res.translate( "Behavior, Structure" )));
    }
}

/*
 * Defines the Implementation and Deployment viewpoint: the constructor stores the panel through
 * super, then sets the translated name and six lists, each split from one translated string.
 */
package app.ui;

/**
*        The Implementation and Deployment Viewpoint.
*       @see ViewpointBase
*/
class ImplementationDeploymentViewpoint extends ViewpointBase {

    ImplementationDeploymentViewpoint( final ViewpointPropertiesPanel owner ) {
        // The owner passed to super is the same panel used below to split every list.
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Implementation and Deployment Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Application architects, Infrastructure architects, Operational managers" )));
        setConcerns( owner.splitCommaList( res.translate( "Dependencies, Security, Risks" )));
        setActivities( owner.splitCommaList( res.translate( "Designing" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence" )));
        setLayers( owner.splitCommaList( res.translate( "Application layer, Technology layer" )));
        setAspects( owner.splitCommaList( res.translate(  "Information, Behavior, Structure" )));
    }
}

/*
 * Defines the Business Process Co-operation viewpoint: its constructor fills every ViewpointBase
 * field with translated text, and the owning panel splits the six lists.
 */
package app.ui;

/**
*  The Business Process Co-operation Viewpoint.
*  @see ViewpointBase
*/
class BusinessProcessCoOperationViewpoint extends ViewpointBase {

    BusinessProcessCoOperationViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Business Process Co-operation Viewpoint" ));
        // Each list is translated as one whole string before the owner splits it into the stored
        // array, so the translated text, not this code, decides the entries.
        setStakeholders( owner.splitCommaList( res.translate(
            "Process architects, Domain architects, Operational managers" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Dependencies between business processes, Consistency and completeness, Responsibilities" )));
        setActivities( owner.splitCommaList( res.translate( "Designing, Deciding" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence" )));
        setLayers( owner.splitCommaList( res.translate( "Business layer, Application layer" )));
        setAspects( owner.splitCommaList( res.translate( "Behavior" )));
    }
}

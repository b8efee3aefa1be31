/*
 * Defines the Business Process viewpoint by setting its translated name and the six lists of
 * ViewpointBase, each split from one translated string by the owning panel.
 */
package app.ui;

/**
*  The Business Process Viewpoint.
*  @see ViewpointBase
*/
class BusinessProcessViewpoint extends ViewpointBase {

    BusinessProcessViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // One Localization instance is fetched here and reused for all seven translations.
        final Localization res = Localization.getInstance();
        setName( res.translate( "Business Process Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Process architects, Domain architects, Operational managers" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Structure of business processes, Consistency and completeness, Responsibilities" )));
        setActivities( owner.splitCommaList( res.translate( "Designing" )));
        setQualities( owner.splitCommaList( res.translate( "Detail" )));
        setLayers( owner.splitCommaList( res.translate( "Business layer" )));
        setAspects( owner.splitCommaList( res.translate( "Behavior" )));
    }
}

/*
 * Defines the Information Structure viewpoint by setting its translated name and the six lists of
 * ViewpointBase, each split from one translated string by the owning panel.
 */
package app.ui;

/**
*  The Information Structure Viewpoint.
*  @see ViewpointBase
*/
class InformationStructureViewpoint extends ViewpointBase {

    InformationStructureViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Information Structure Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate( "Domain architects, Information architects" )));
        // The two literals are joined into one string before translation, so the translation key
        // is the full concatenated text, not either piece.
        setConcerns( owner.splitCommaList( res.translate(
            "Structure and dependencies of the used data and information, "
            + "Consistency and completeness" )));
        setActivities( owner.splitCommaList( res.translate( "Designing" )));
        setQualities( owner.splitCommaList( res.translate( "Details" )));
        setLayers( owner.splitCommaList( res.translate(
            "Business layer, Application layer, Technology layer" )));
        setAspects( owner.splitCommaList( res.translate( "Information" )));
    }
}

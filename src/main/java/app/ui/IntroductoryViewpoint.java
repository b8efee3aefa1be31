/*
 * Defines the Introductory viewpoint by setting its translated name and the six lists of
 * ViewpointBase, each split from one translated string by the owning panel.
 */
package app.ui;

/**
*  The Introductory Viewpoint.
*  @see ViewpointBase
*/
class IntroductoryViewpoint extends ViewpointBase {

    IntroductoryViewpoint( final ViewpointPropertiesPanel owner ) {
        // super stores the panel before any setter runs; the setters only assign fields, so their
        // order among themselves does not matter.
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Introductory Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Enterprise architects, Managers" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Make design choices visible, Convince stakeholders" )));
        setActivities( owner.splitCommaList( res.translate(
            "Designing, Deciding, Informing" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence, Overview, Detail" )));
        setLayers( owner.splitCommaList( res.translate(
            "Business layer, Application layer, Technology layer" )));
        setAspects( owner.splitCommaList( res.translate(
            "Structure, Behavior, Information" )));
    }
}

/*
 * Defines the Landscape Map viewpoint: its constructor fills every ViewpointBase field with
 * translated text, and the owning panel splits the six lists.
 */
package app.ui;

/**
*  The Landscape Map Viewpoint.
*  @see ViewpointBase
*/
class LandscapeMapViewpoint extends ViewpointBase {

    LandscapeMapViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Landscape Map Viewpoint" ));
        // The stakeholders string goes to translation and splitting whole, colon included;
        // splitCommaList decides how "Top managers: CEO, CIO" is divided.
        setStakeholders( owner.splitCommaList( res.translate(
            "Enterprise architects, Top managers: CEO, CIO" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Readability, Management and reduction of complexity, Comparison of alternatives" )));
        setActivities( owner.splitCommaList( res.translate( "Deciding" )));
        setQualities( owner.splitCommaList( res.translate( "Overview" )));
        setLayers( owner.splitCommaList( res.translate(
            "Business layer, Application layer, Technology layer" )));
        setAspects( owner.splitCommaList( res.translate(
            "Information, Behavior, Structure" )));
    }
}

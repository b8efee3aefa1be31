/*
 * Defines the Organization viewpoint: the constructor stores the panel through super, then sets
 * the translated name and six lists split by that panel.
 */
package app.ui;

/**
*  The Organization Viewpoint.
*  @see ViewpointBase
*/
class OrganizationViewpoint extends ViewpointBase {

    OrganizationViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        final Localization res = Localization.getInstance();
        setName( res.translate( "Organization Viewpoint" ));
        setStakeholders( owner.splitCommaList( res.translate(
            "Enterprise architects, Process architects, Domain architects, "
            +"Managers, Employees, Shareholders" )));
        setConcerns( owner.splitCommaList( res.translate(
            "Identification of competencies, Authority, Responsibilities" )));
        setActivities( owner.splitCommaList( res.translate( "Designing, Deciding, Informing" )));
        setQualities( owner.splitCommaList( res.translate( "Coherence" )));
        // Only the business layer is listed, as a one-entry string passed through the same split
        // as the longer lists.
        setLayers( owner.splitCommaList( res.translate( "Business layer" )));
        setAspects( owner.splitCommaList( res.translate( "Structure" )));
    }
}

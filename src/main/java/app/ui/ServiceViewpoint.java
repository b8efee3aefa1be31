package app.ui;

/**
*  The Service Viewpoint: a name only, with no preset lists.
*  @see ViewpointBase
*/
class ServiceViewpoint extends ViewpointBase {

    ServiceViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // The name is translated once, when the viewpoint is created.
        setName( Localization.getInstance().translate( "Service Viewpoint" ));
    }
}

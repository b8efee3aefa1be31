package app.ui;

/**
*  The Process Viewpoint: a name only, with no preset lists.
*  @see ViewpointBase
*/
class ProcessViewpoint extends ViewpointBase {

    ProcessViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // Translated once, when the viewpoint is built.
        setName( Localization.getInstance().translate( "Process Viewpoint" ));
    }
}

package app.ui;

/**
*  The Motivation Viewpoint: a name only, with no preset lists.
*  @see ViewpointBase
*/
class MotivationViewpoint extends ViewpointBase {

    MotivationViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // The name is translated once, when the viewpoint is made.
        setName( Localization.getInstance().translate( "Motivation Viewpoint" ));
    }
}

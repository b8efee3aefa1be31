package app.ui;

/**
*  The Business Layer Viewpoint: a name only, with no preset lists.
*  @see ViewpointBase
*/
class BusinessLayerViewpoint extends ViewpointBase {

    BusinessLayerViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // The name is translated once, when the viewpoint is made.
        setName( Localization.getInstance().translate( "Business Layer Viewpoint" ));
    }
}

package app.ui;

/**
*  The Strategy Viewpoint: a name only, with no preset lists.
*  @see ViewpointBase
*/
class StrategyViewpoint extends ViewpointBase {

    StrategyViewpoint( final ViewpointPropertiesPanel owner ) {
        super( owner );
        // The name is the translated text, so it changes with the locale.
        setName( Localization.getInstance().translate( "Strategy Viewpoint" ));
    }
}

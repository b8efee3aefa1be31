package app.ui;

/**
 * Display option of the business actor shape, offering box and symbol forms.
 */
class BusinessActorMenuOption extends BusinessShapeMenuOption {

    BusinessActorMenuOption( LayerMenuListener owner ) {
        // "Actor" gives the key businessActorDisplayOption and the shape type
        // ArchiMateBusinessActor.
        super( owner, "Actor" );
    }
}

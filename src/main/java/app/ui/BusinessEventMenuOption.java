package app.ui;

/**
 * Display option of the business event shape, offering box and symbol forms.
 */
class BusinessEventMenuOption extends BusinessShapeMenuOption {

    BusinessEventMenuOption( LayerMenuListener owner ) {
        // "Event" gives the key businessEventDisplayOption and the shape type
        // ArchiMateBusinessEvent.
        super( owner, "Event" );
    }
}

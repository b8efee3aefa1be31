package app.ui;

/**
 * Display option of the business service shape, offering box and symbol forms.
 */
class BusinessServiceMenuOption extends BusinessShapeMenuOption {

    BusinessServiceMenuOption( LayerMenuListener owner ) {
        // "Service" gives the key businessServiceDisplayOption and the shape type
        // ArchiMateBusinessService.
        super( owner, "Service" );
    }
}

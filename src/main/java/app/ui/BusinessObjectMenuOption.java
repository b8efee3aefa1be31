package app.ui;

/**
 * Display option of the business object shape, offering box and symbol forms.
 */
class BusinessObjectMenuOption extends BusinessShapeMenuOption {

    BusinessObjectMenuOption( LayerMenuListener owner ) {
        // "Object" gives the key businessObjectDisplayOption and the shape type
        // ArchiMateBusinessObject.
        super( owner, "Object" );
    }
}

package app.ui;

/**
 * Display option of the business function shape, offering box and symbol forms.
 */
class BusinessFunctionMenuOption extends BusinessShapeMenuOption {

    BusinessFunctionMenuOption( LayerMenuListener owner ) {
        // "Function" gives the key businessFunctionDisplayOption and the property key
        // showBusinessFunctionOption.
        super( owner, "Function" );
    }
}

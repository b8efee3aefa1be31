package app.ui;

/**
 * Display option of the business process shape, offering box and symbol forms.
 */
class BusinessProcessMenuOption extends BusinessShapeMenuOption {

    BusinessProcessMenuOption( LayerMenuListener owner ) {
        // "Process" gives the key businessProcessDisplayOption and the property key
        // showBusinessProcessOption.
        super( owner, "Process" );
    }
}

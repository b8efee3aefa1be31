package app.ui;

/**
 * Display option of the business interaction shape, offering box and symbol forms.
 */
class BusinessInteractionMenuOption extends BusinessShapeMenuOption {

    BusinessInteractionMenuOption( LayerMenuListener owner ) {
        // "Interaction" gives the key businessInteractionDisplayOption and the icon
        // BusinessInteraction.png.
        super( owner, "Interaction" );
    }
}

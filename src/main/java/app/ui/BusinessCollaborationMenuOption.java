package app.ui;

/**
 * Display option of the business collaboration shape, offering box and symbol forms.
 */
class BusinessCollaborationMenuOption extends BusinessShapeMenuOption {

    BusinessCollaborationMenuOption( LayerMenuListener owner ) {
        // "Collaboration" gives the key businessCollaborationDisplayOption and the icon
        // BusinessCollaboration.png.
        super( owner, "Collaboration" );
    }
}

package app.ui;

/**
 * Display option of the business role shape, offering box and symbol forms.
 */
class BusinessRoleMenuOption extends BusinessShapeMenuOption {

    BusinessRoleMenuOption( LayerMenuListener owner ) {
        // "Role" gives the key businessRoleDisplayOption and the icon BusinessRole.png.
        super( owner, "Role" );
    }
}

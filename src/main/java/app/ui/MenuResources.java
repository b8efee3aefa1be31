package app.ui;

import javax.swing.Icon;

/**
 * Texts and icons of the element menus' submenus.
 */
public final class MenuResources {
    /**
     * Translated once, when the class is first loaded.
     */
    public static final String addMenuLabel = Localizer.getInstance().translate("Add");

    public static final Icon addMenuIcon = IconLoader.load("icons/VPUML/diagram/NewGenericModel.png");

    private MenuResources() {
    }
}

/*
 * Describes the business interface entry of the business layer menu: the key, label, icon and
 * property key for its submenu, how the option value is read from and written to presentation
 * settings, and the two display choices it offers. It reaches the popup menu through owner.owner,
 * the ArchimateLayerMenus behind the listener that created it.
 */
package app.ui;

import com.vp.plugin.action.VPContextActionController;

import javax.swing.JMenu;

class BusinessInterfaceMenuOption implements ArchimateMenuOption {

    final LayerMenuListener owner;

    BusinessInterfaceMenuOption( LayerMenuListener owner) {this.owner = owner;}


    @Override
    public String getKey() {
        return "businessInterfaceDisplayOption";
    }

    @Override
    public String getLabel() {
        return "Business Interface Display Option";
    }

    @Override
    public String getIconPath() {
        return "icons/VPUML/diagram/archimatediagram/BusinessInterface.png";
    }

    @Override
    public String getDescription() {
        return "Business Interface Display Option";
    }

    @Override
    public String getPropertyKey() {
        return "showBusinessInterfaceOption";
    }

    @Override
    public void applyOption(PresentationSettings modelElement, int optionVal) {
        // The value is written only when the presentation supports the business interface shape
        // type; otherwise the call does nothing.
        if (owner.owner.supportsShapeType( "ArchiMateBusinessInterface")) {
            modelElement.setBusinessInterfaceOption(optionVal);
        }
    }

    @Override
    public int getOptionValue(PresentationSettings obelisk) {
        return obelisk.getBusinessInterfaceOption();
    }

    @Override
    public void addShowAsItems(JMenu menu, String menuGroup, VPContextActionController controller, int currentOptionValue, Localization res) {

        // Each item gets the current value and its own value, 2 for box and 3 for symbol, plus its
        // own action key in the shared menu group.
        menu.add(owner.owner.createOptionItem(currentOptionValue, 2, res.translate("Show as Box"), null, controller, menuGroup, "BusinessInterfaceDisplayOptionShowAsBox"));
        menu.add(owner.owner.createOptionItem(currentOptionValue, 3, res.translate("Show as Symbol"), null, controller, menuGroup, "BusinessInterfaceDisplayOptionShowAsSymbol"));
    }
}

package app.ui;

import com.vp.plugin.action.VPContextActionController;

import javax.swing.JMenu;

/**
 * Display option of a business shape type, offering box (2) and symbol (3) forms; each type's
 * option names its keys, label and icon after the type, as BusinessInterfaceMenuOption does.
 */
class BusinessShapeMenuOption implements ArchimateMenuOption {

    final LayerMenuListener owner;

    /** The type's name, such as "Actor". */
    private final String type;

    /**
     * The type is appended as given after "business" and "Business", so it must start with a
     * capital. For example "Actor" gives businessActorDisplayOption.
     */
    BusinessShapeMenuOption( LayerMenuListener owner, String type ) {
        this.owner = owner;
        this.type = type;
    }

    public String getKey() {
        return "business" + type + "DisplayOption";
    }

    public String getLabel() {
        return "Business " + type + " Display Option";
    }

    public String getIconPath() {
        return "icons/VPUML/diagram/archimatediagram/Business" + type + ".png";
    }

    public String getDescription() {
        return getLabel();
    }

    /**
     * Reading and applying both use this key, so they always address the same setting.
     */
    public String getPropertyKey() {
        return "showBusiness" + type + "Option";
    }

    /**
     * Nothing changes when the diagram does not support the type's shape.
     */
    public void applyOption( PresentationSettings settings, int optionVal ) {
        // "ArchiMateBusiness" plus the type must name the diagram's shape type, or the option is
        // never set.
        if (owner.owner.supportsShapeType( "ArchiMateBusiness" + type )) {
            settings.setOption( getPropertyKey(), optionVal );
        }
    }

    public int getOptionValue( PresentationSettings settings ) {
        return settings.getOption( getPropertyKey() );
    }

    public void addShowAsItems( JMenu menu, String menuGroup, VPContextActionController controller, int currentOptionValue, Localization res ) {
        // The values 2 and 3 are what the items set, and they must match what getOptionValue reads
        // back.
        menu.add(owner.owner.createOptionItem(currentOptionValue, 2, res.translate("Show as Box"), null, controller, menuGroup, "Business" + type + "DisplayOptionShowAsBox"));
        menu.add(owner.owner.createOptionItem(currentOptionValue, 3, res.translate("Show as Symbol"), null, controller, menuGroup, "Business" + type + "DisplayOptionShowAsSymbol"));
    }
}

package app.ui;

import com.vp.plugin.action.VPContextActionController;

import javax.swing.JMenu;

/**
 * A display option of one ArchiMate shape type: its submenu in the diagram popup and the value the
 * diagram keeps for it.
 */
interface ArchimateMenuOption {
    String getKey();

    String getLabel();

    String getIconPath();

    String getDescription();

    String getPropertyKey();

    /**
     * Sets the option's value on the diagram, where the diagram has shapes of its type.
     */
    void applyOption(PresentationSettings settings, int optionValue);

    /**
     * The value last applied to the settings; passed as currentOptionValue so addShowAsItems can
     * mark it.
     */
    int getOptionValue(PresentationSettings settings);

    /**
     * Adds an item per form the shape can be shown in, marking the current one.
     */
    void addShowAsItems(JMenu menu, String menuGroup, VPContextActionController controller, int currentOptionValue, Localization res);
}

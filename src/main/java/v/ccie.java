/*
 * Instant generator submenu. When its customization key is visible, it starts with an
 * InstantGeneratorAction and a separator, then adds one InstantGeneratorItemAction for each
 * template name from InstantGeneratorTemplate.getTemplates(), in array order. isEnabled refreshes
 * every child button from its action before answering.
 */
package v;

import app.ui.*;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JSeparator;

public class ccie extends SubMenu {

    public ccie() {
        super(Localizer.getInstance().getText("Instant Generator"));
        setIcon(IconLoader.getIcon("icons/VPUML/toolbar/InstantGenerator.png"));

        setMenuMnemonic('G');

        MenuCustomization config = MenuCustomization.getInstance(true);

        if (config.isItemVisible("Menu/Tools/Code Engineering/Instant Generator/Instant Generator")) {
            add(new InstantGeneratorAction());
            add(new JSeparator());
        }

        // Populate menu from templates.
        InstantGeneratorTemplate[] templates = InstantGeneratorTemplate.getTemplates();
        // A null template array yields no template items, leaving only the optional first entry.
        int templatesLength = (templates == null) ? 0 : templates.length;
        for (int i = 0; i < templatesLength; i++) {
            add(new InstantGeneratorItemAction(templates[i].getName()));
        }
    }

    public boolean isEnabled() {

        Component[] menuItems = getMenuComponents();
        int menuLength = (menuItems == null) ? 0 : menuItems.length;

        for (int i = 0; i < menuLength; i++) {
            // Separators are not AbstractButtons and are skipped; buttons without an action keep
            // their current state.
            if (menuItems[i] instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) menuItems[i];
                Action action = button.getAction();
                if (action != null) {
                    button.setEnabled(action.isEnabled());
                }
            }
        }
        // The submenu's own state comes from the superclass and is not derived from its children.
        return super.isEnabled();
    }
}

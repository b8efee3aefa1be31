/*
 * State machine code submenu holding up to two actions, reverse and generate, each added only if
 * its customization key is visible. The items are kept in menuItems so that isEnabled can copy
 * each action's state onto its item before returning the submenu's own state.
 */
package v;

import app.ui.*;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

public class cciu extends SubMenu {

    private JMenuItem[] menuItems;

    public cciu() {
        super(Localizer.getInstance().getText("State Machine Code"));

        this.menuItems = null;

        setMenuMnemonic('A');

        MenuCustomization config = MenuCustomization.getInstance(true);
        ArrayList list = new ArrayList();

        if (config
                .isItemVisible("Menu/Tools/Code Engineering/State Machine Code/Reverse Code")) {
            list.add(new JMenuItem(new ReverseCodeAction()));
        }

        if (config
                .isItemVisible("Menu/Tools/Code Engineering/State Machine Code/Generate Code")) {
            list.add(new JMenuItem(new GenerateStateCodeAction()));
        }

        // With both keys hidden, listSize is 0, menuItems becomes an empty array, and the submenu
        // has no children.
        int listSize = list.size();
        JMenuItem[] listArray = new JMenuItem[listSize];
        list.toArray(listArray);

        Collection toolbarButtons = new ArrayList();

        for (int i = 0; i < listSize; i++) {
            JMenuItem button = listArray[i];
            if (button != null) {
                toolbarButtons.add(button);
                add(button);
            } else {
                addSeparator();
            }
        }

        this.menuItems = new JMenuItem[toolbarButtons.size()];
        toolbarButtons.toArray(menuItems);
    }

    public boolean isEnabled() {
        int menuLength = (this.menuItems == null) ? 0 : this.menuItems.length;

        // Runs on every enabled-state query, so item states track their actions each time the
        // submenu is checked.
        for (int i = 0; i < menuLength; i++) {
            this.menuItems[i].setEnabled(this.menuItems[i].getAction()
                    .isEnabled());
        }
        return super.isEnabled();
    }
}

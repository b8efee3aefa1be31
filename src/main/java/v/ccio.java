/*
 * Report submenu built once in the constructor. Up to four report actions are each wrapped in a
 * JMenuItem only when their customization key is visible, then added in a fixed order and
 * remembered in menuItems. isEnabled copies each action's current state onto its item before
 * returning the submenu's own state.
 */
package v;

import app.ui.*;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenuItem;

public class ccio extends SubMenu {

    /**
     * Items added to this submenu, in display order; null only until the constructor finishes.
     */
    private JMenuItem[] menuItems;

    public ccio() {
        super(Localizer.getInstance().getText("Report"));
        setIcon(IconLoader.getIcon("icons/VPUML/toolbar/GenerateReport.png"));

        this.menuItems = null;

        setMenuMnemonic('R');

        MenuCustomization config = MenuCustomization.getInstance(true);
        ArrayList list = new ArrayList();

        if (config.isItemVisible("Menu/Tools/Report/Generate HTML Report")) {
            list.add(new JMenuItem(new GenerateHtmlReportAction()));
        }

        if (config.isItemVisible("Menu/Tools/Report/Generate PDF Report")) {
            list.add(new JMenuItem(new GeneratePdfReportAction()));
        }

        if (config.isItemVisible("Menu/Tools/Report/Generate Word Report")) {
            list.add(new JMenuItem(new GenerateWordReportAction()));
        }

        if (config.isItemVisible("Menu/Tools/Report/Report Writer")) {
            list.add(new JMenuItem(new ReportWriterAction()));
        }

        // Example: if only the PDF and Word keys are visible, listSize is 2 and menuItems ends up
        // holding those two items in that order.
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

        for (int i = 0; i < menuLength; i++) {
            // Every stored item was built from an action, which is read back here on each query,
            // so item states follow their actions.
            this.menuItems[i].setEnabled(this.menuItems[i].getAction()
                    .isEnabled());
        }
        return super.isEnabled();
    }
}

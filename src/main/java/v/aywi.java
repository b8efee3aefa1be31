package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxMenuItemUI;

/**
 * The check box menu item delegate of the Linux look and feel (ayuy): the basic check box menu item delegate.
 */
public class aywi extends BasicCheckBoxMenuItemUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each menu item.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywi();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * The menu item delegate of the Linux look and feel (ayuy): the basic menu item delegate.
 */
public class aywu extends BasicMenuItemUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each menu item.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywu();
    }
}

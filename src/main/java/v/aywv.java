package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * The menu delegate of the Linux look and feel (ayuy): the basic menu delegate.
 */
public class aywv extends BasicMenuUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each menu.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywv();
    }
}

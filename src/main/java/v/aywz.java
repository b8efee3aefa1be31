package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * The popup menu delegate of the Linux look and feel (ayuy): the basic popup menu delegate.
 */
public class aywz extends BasicPopupMenuUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each popup menu.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywz();
    }
}

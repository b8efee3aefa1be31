package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

/**
 * The menu bar delegate of the Linux look and feel (ayuy): the basic menu bar delegate.
 */
public class aywt extends BasicMenuBarUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each menu bar.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywt();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * The check box delegate of the Linux look and feel (ayuy): the basic check box delegate.
 */
public class aywj extends BasicCheckBoxUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each check box.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywj();
    }
}

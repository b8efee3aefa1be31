package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The combo box delegate of the Linux look and feel (ayuy): the basic combo box delegate.
 */
public class aywl extends BasicComboBoxUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each combo box.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywl();
    }
}

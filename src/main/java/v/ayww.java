package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * The option pane delegate of the Linux look and feel (ayuy): the basic option pane delegate.
 */
public class ayww extends BasicOptionPaneUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each option pane.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayww();
    }
}

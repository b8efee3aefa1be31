package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

/**
 * The list delegate of the Linux look and feel (ayuy): the basic list delegate.
 */
public class ayws extends BasicListUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each list.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayws();
    }
}

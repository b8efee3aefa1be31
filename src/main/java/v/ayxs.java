package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;

/**
 * The tree delegate of the Linux look and feel (ayuy): the basic tree delegate.
 */
public class ayxs extends BasicTreeUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each tree.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxs();
    }
}

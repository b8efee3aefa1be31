package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The table header delegate of the Linux look and feel (ayuy): the basic table header delegate.
 */
public class ayxj extends BasicTableHeaderUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each table header.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxj();
    }
}

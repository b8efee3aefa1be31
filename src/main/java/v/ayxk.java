package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The table delegate of the Linux look and feel (ayuy): the basic table delegate.
 */
public class ayxk extends BasicTableUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each table.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxk();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * The tool bar delegate of the Linux look and feel (ayuy): the basic tool bar delegate.
 */
public class ayxp extends BasicToolBarUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each tool bar.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxp();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The tabbed pane delegate of the Linux look and feel (ayuy): the basic tabbed pane delegate.
 */
public class ayxi extends BasicTabbedPaneUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each tabbed pane.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxi();
    }
}

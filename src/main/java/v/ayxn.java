package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextPaneUI;

/**
 * The text pane delegate of the Linux look and feel (ayuy): the basic text pane delegate.
 */
public class ayxn extends BasicTextPaneUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each text pane.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxn();
    }
}

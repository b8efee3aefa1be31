package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

/**
 * The scroll pane delegate of the Linux look and feel (ayuy): the basic scroll pane delegate.
 */
public class ayxf extends BasicScrollPaneUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each scroll pane.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxf();
    }
}

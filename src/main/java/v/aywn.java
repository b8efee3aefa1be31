package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicEditorPaneUI;

/**
 * The editor pane delegate of the Linux look and feel (ayuy): the basic editor pane delegate.
 */
public class aywn extends BasicEditorPaneUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each editor pane.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywn();
    }
}

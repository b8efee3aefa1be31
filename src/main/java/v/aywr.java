package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The label delegate of the Linux look and feel (ayuy): the basic label delegate.
 */
public class aywr extends BasicLabelUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each label.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywr();
    }
}

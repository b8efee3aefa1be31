package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The button delegate of the Linux look and feel (ayuy): the basic button delegate.
 */
public class aywh extends BasicButtonUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each button.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywh();
    }
}

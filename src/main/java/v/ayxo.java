package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * The toggle button delegate of the Linux look and feel (ayuy): the basic toggle button delegate.
 */
public class ayxo extends BasicToggleButtonUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each toggle button.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxo();
    }
}

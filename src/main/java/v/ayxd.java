package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The scroll bar delegate of the Linux look and feel (ayuy): the basic scroll bar delegate.
 */
public class ayxd extends BasicScrollBarUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each scroll bar.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxd();
    }
}

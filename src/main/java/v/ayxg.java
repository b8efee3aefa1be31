package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * The separator delegate of the Linux look and feel (ayuy): the basic separator delegate.
 */
public class ayxg extends BasicSeparatorUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each separator.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxg();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * The text area delegate of the Linux look and feel (ayuy): the basic text area delegate.
 */
public class ayxl extends BasicTextAreaUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each text area.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxl();
    }
}

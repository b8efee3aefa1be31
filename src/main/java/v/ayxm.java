package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * The text field delegate of the Linux look and feel (ayuy): the basic text field delegate.
 */
public class ayxm extends BasicTextFieldUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each text field.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxm();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;

/**
 * The password field delegate of the Linux look and feel (ayuy): the basic password field delegate.
 */
public class aywy extends BasicPasswordFieldUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each password field.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywy();
    }
}

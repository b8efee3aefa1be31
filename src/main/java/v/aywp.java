package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFormattedTextFieldUI;

/**
 * The formatted text field delegate of the Linux look and feel (ayuy): the basic formatted text field delegate.
 */
public class aywp extends BasicFormattedTextFieldUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each formatted field.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywp();
    }
}

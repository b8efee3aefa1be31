package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

/**
 * The radio button menu item delegate of the Linux look and feel (ayuy): the basic radio button menu item delegate.
 */
public class ayxb extends BasicRadioButtonMenuItemUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each radio button menu item.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxb();
    }
}

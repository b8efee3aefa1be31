package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The radio button delegate of the Linux look and feel (ayuy): the basic radio button delegate.
 */
public class ayxc extends BasicRadioButtonUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each radio button.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxc();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * The spinner delegate of the Linux look and feel (ayuy): the basic spinner delegate.
 */
public class ayxh extends BasicSpinnerUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each spinner.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxh();
    }
}

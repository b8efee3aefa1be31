package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * The progress bar delegate of the Linux look and feel (ayuy): the basic progress bar delegate.
 */
public class ayxa extends BasicProgressBarUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each progress bar.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxa();
    }
}

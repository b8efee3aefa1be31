package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicColorChooserUI;

/**
 * The color chooser delegate of the Linux look and feel (ayuy): the basic color chooser delegate.
 */
public class aywk extends BasicColorChooserUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each chooser.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywk();
    }
}

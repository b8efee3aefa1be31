package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicViewportUI;

/**
 * The viewport delegate of the Linux look and feel (ayuy): the basic viewport delegate.
 */
public class ayxu extends BasicViewportUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each viewport.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ayxu();
    }
}

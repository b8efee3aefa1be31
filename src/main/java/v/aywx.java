package v;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The panel delegate of the Linux look and feel (ayuy): the basic panel delegate.
 */
public class aywx extends BasicPanelUI {

    /**
     * Swing calls this reflectively and gets a new delegate for each panel.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywx();
    }
}

package v;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * The internal frame delegate of the Linux look and feel (ayuy): the basic internal frame delegate.
 */
public class aywq extends BasicInternalFrameUI {

    public aywq(JInternalFrame owner) {
        super(owner);
    }

    /**
     * The cast throws ClassCastException for anything but a JInternalFrame; Swing calls this
     * reflectively.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywq((JInternalFrame) c);
    }
}

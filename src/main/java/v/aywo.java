package v;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

/**
 * The file chooser delegate of the Linux look and feel (ayuy): the basic file chooser with the
 * standard panel of folders and files laid out in it.
 */
public class aywo extends MetalFileChooserUI {

    public aywo(JFileChooser owner) {
        super(owner);
    }

    /**
     * Swing calls this reflectively; the cast throws ClassCastException unless the component is a
     * JFileChooser.
     */
    public static ComponentUI createUI(JComponent c) {
        return new aywo((JFileChooser) c);
    }
}

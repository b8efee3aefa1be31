package app.ui;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * A dialog of the program: it tells DialogEvents when it is opened and when it is closed.
 */
public class UIDialog extends JDialog {

    public UIDialog(Window owner) {
        super(owner);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                DialogEvents.notifyOpened(UIDialog.this);
            }

            // windowClosed fires only after dispose, so a dialog that is only hidden sends no
            // close notice.
            public void windowClosed(WindowEvent e) {
                DialogEvents.notifyClosed(UIDialog.this);
            }
        });
    }
}

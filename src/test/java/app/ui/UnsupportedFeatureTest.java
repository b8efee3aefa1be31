package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A feature outside the running edition tells the user so in a message, and the command ends
 * aborted.
 */
class UnsupportedFeatureTest {

    @Test
    void showsTheEditionMessage() throws Exception {
        UnsupportedFeature command = new UnsupportedFeature();
        // The message is shown later on the event thread, so this thread can look for the dialog
        // while it is open.
        SwingUtilities.invokeLater(command::showUnsupportedMessage);
        JOptionPane pane = null;
        // This polls for up to 100 × 50 ms, that is 5 seconds.
        for (int i = 0; i < 100 && pane == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
        }
        assertEquals("This feature does not support in this edition.", pane.getMessage());
        SwingUtilities.getWindowAncestor(pane).dispose();
        // This waits until the event thread has handled the dispose, so the state below is read
        // after the message has closed.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(BaseCommand.ABORTED, command.getState());
    }
}

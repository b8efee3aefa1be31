package app.ui;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs a command on the event thread and reads and closes the message dialog it shows.
 */
class StandInDialogs {

    /**
     * The action runs later on the event thread, leaving this thread free to poll: 400 rounds of
     * 25 ms, about 10 seconds.
     */
    static String dispatch(Action action) throws Exception {
        SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, null)));
        for (int i = 0; i < 400; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // Expects a JOptionPane as the dialog's first content component.
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(window::dispose);
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no dialog from " + action.getValue(Action.NAME));
    }
}

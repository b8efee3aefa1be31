package app.ui;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The busy indicator of a longer edit: once its delay has passed the program's windows show the
 * wait cursor, until stop puts the normal cursor back.
 */
public class RepeatTimer implements ActionListener {
    private final Timer timer = new Timer(0, this);

    private boolean showing;

    public RepeatTimer() {
        timer.setRepeats(false);
    }

    /**
     * Starts the timer: the wait cursor shows after the given milliseconds.
     */
    public void setDelay(int delay) {
        start(delay);
    }

    public void start(int delay) {
        timer.setInitialDelay(Math.max(0, delay));
        timer.restart();
    }

    public void actionPerformed(ActionEvent e) {
        showing = true;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Stops the timer and puts the normal cursor back if the wait cursor was shown.
     */
    public void stop() {
        timer.stop();
        if (showing) {
            showing = false;
            if (SwingUtilities.isEventDispatchThread()) {
                setCursor(Cursor.getDefaultCursor());
            } else {
                SwingUtilities.invokeLater(() -> setCursor(Cursor.getDefaultCursor()));
            }
        }
    }

    public boolean isRunning() {
        return timer.isRunning() || showing;
    }

    private static void setCursor(Cursor cursor) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing()) {
                windows[i].setCursor(cursor);
            }
        }
    }
}

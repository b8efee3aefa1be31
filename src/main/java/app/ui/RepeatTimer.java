package app.ui;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Times a piece of work from its start to stop: once the delay (in milliseconds) given to start
 * or setDelay has passed, the program's windows show the wait cursor until stop, which puts the
 * normal cursor back and logs the time taken when it reached the delay.
 */
public class RepeatTimer implements ActionListener {
    /**
     * Fires once, as the constructor turns repeats off, to show the wait cursor after the delay.
     */
    private final Timer timer = new Timer(0, this);

    private long started = System.currentTimeMillis();

    private int delay;

    /**
     * Set when the wait cursor went up, so stop knows to put the normal one back.
     */
    private boolean showing;

    public RepeatTimer() {
        timer.setRepeats(false);
    }

    public void start(int delay) {
        started = System.currentTimeMillis();
        setDelay(delay);
    }

    public void setDelay(int delay) {
        this.delay = delay;
        // A negative delay fires at once, but the unclamped value still decides whether stop logs.
        timer.setInitialDelay(Math.max(0, delay));
        // restart drops any pending firing, so the new delay counts from now; started is not reset
        // here.
        timer.restart();
    }

    public void actionPerformed(ActionEvent e) {
        showing = true;
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * The milliseconds since the start.
     */
    public long stop() {
        timer.stop();
        if (showing) {
            showing = false;
            // Cursors are changed on the event thread; from any other thread the change is queued.
            if (SwingUtilities.isEventDispatchThread()) {
                setCursor(Cursor.getDefaultCursor());
            } else {
                SwingUtilities.invokeLater(() -> setCursor(Cursor.getDefaultCursor()));
            }
        }
        long elapsed = System.currentTimeMillis() - started;
        // Only work lasting at least the delay is logged: with delay 500, 620 ms is logged and 300
        // ms is not.
        if (elapsed >= delay) {
            Logger.debug("took " + elapsed + " ms");
        }
        return elapsed;
    }

    public boolean isRunning() {
        // Still counts as running while the wait cursor shows, after the timer has fired.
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

package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter for window close events.
 * Passes the window closing event on to the MainWindow.
 */
class WindowCloseListener extends WindowAdapter {
    /**
     * Fixed at construction, so every event this listener sees goes to the same window, whichever
     * component fired it.
     */
    private final MainWindow owner;

    /**
     * Creates a new WindowCloseListener for the specified MainWindow.
     *
     * @param owner the main window this listener is attached to
     */
    WindowCloseListener(MainWindow owner) {
        this.owner = owner;
    }

    /**
     * Invoked when the window is closing.
     */
    public void windowClosing(WindowEvent e) {
        // The event is passed on unchanged, so the window's static handler decides what closing
        // does.
        MainWindow.handleWindowClosing(owner, e);
    }
}

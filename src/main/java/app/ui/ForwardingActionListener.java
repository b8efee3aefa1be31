package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the MainWindow for processing.
 */
class ForwardingActionListener implements ActionListener {
    /**
     * Final and set once, so every forwarded event reaches the same window.
     */
    private final MainWindow owner;

    /**
     * Creates a new ForwardingActionListener for the specified MainWindow.
     *
     * @param owner the main window this listener is attached to
     */
    ForwardingActionListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The static handler receives the owner explicitly; the listener holds no other state, so
        // one instance can be added to several components.
        MainWindow.onPrimaryEvent(owner, e);
    }
}

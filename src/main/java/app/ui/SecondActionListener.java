package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the MainWindow's secondary handler.
 */
class SecondActionListener implements ActionListener {
    /**
     * Final and set once, so every forwarded event reaches the same window.
     */
    private final MainWindow owner;

    /**
     * Creates a new SecondActionListener for the specified MainWindow.
     *
     * @param owner the main window this listener is attached to
     */
    SecondActionListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Differs from the other forwarding listeners only in which static handler receives the
        // event and owner.
        MainWindow.onSecondaryEvent(owner, e);
    }
}

package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the MainWindow's tertiary handler.
 */
class ThirdActionListener implements ActionListener {
    /**
     * Final and set once, so all events go to one window.
     */
    private final MainWindow owner;
    
    /**
     * Creates a new ThirdActionListener for the specified MainWindow.
     *
     * @param owner the main window this listener is attached to
     */
    ThirdActionListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Calls the tertiary handler with the owner and the unchanged event; the listener keeps no
        // state of its own.
        MainWindow.onTertiaryEvent(owner, e);
    }
}

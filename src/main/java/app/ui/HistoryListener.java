package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Teamwork > History.
 */
class HistoryListener implements ActionListener {
    private final ModelValidatorFrame frame;

    HistoryListener(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    /**
     * Runs the history on the calling thread, which is the event thread for a menu action.
     */
    public void actionPerformed(ActionEvent e) {
        frame.runHistory();
    }
}

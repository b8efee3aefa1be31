package app.ui;

import java.awt.EventQueue;

import javax.swing.JTextField;

/**
 * Puts the cursor in the id field of the File by Id dialog once it shows.
 */
class FileIdFieldTask implements Runnable {
    private final ModelValidatorFrame frame;
    private final JTextField field;

    FileIdFieldTask(ModelValidatorFrame frame, JTextField field) {
        this.frame = frame;
        this.field = field;
    }

    public void run() {
        // Waits up to 50 x 20 ms, about one second, for the field to show. This must run off the
        // event thread, since sleeping there would keep the dialog from showing.
        for (int i = 0; i < 50 && !field.isShowing(); i++) {
            try {
                Thread.sleep(20);
            }
            catch (InterruptedException e) {
                // When interrupted, gives up without moving the focus.
                return;
            }
        }
        // Focus and selection change on the event thread, even when the wait timed out.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                field.requestFocusInWindow();
                field.selectAll();
            }
        });
    }
}

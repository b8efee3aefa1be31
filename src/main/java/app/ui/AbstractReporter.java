package app.ui;

import javax.swing.JOptionPane;

/**
 * Base of the tasks that tell the user about their work: a message on screen and a line in the
 * log.
 */
public abstract class AbstractReporter {

    protected void showMessage(String message) {
        // A warning with no parent window, titled with the program name.
        DialogUtil.showMessageDialog(null, message, AppInfo.baseName, JOptionPane.WARNING_MESSAGE);
    }

    protected void logMessage(String message) {
        // Trimmed before logging; a null message throws.
        Logger.info(message.trim());
    }
}

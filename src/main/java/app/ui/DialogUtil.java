package app.ui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * The program's message and question dialogs, on top of JOptionPane: option types, message types
 * and answers are JOptionPane's.
 */
public class DialogUtil {

    /**
     * Only static methods; never made.
     */
    private DialogUtil() {
    }

    public static void showMessageDialog(Component parent, Object message) {
        // Titled with the program's base name and shown as information.
        JOptionPane.showMessageDialog(parent, message, AppInfo.baseName, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    public static void showMessage(Component parent, Object message, String title, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    public static void showInfo(Component parent, Object message, String title, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    /**
     * Shows an error with the given option type's buttons; the answer is JOptionPane's.
     */
    public static int showError(Component parent, Object message, String title, int optionType) {
        // An error icon with the option type's buttons; closing returns JOptionPane.CLOSED_OPTION,
        // -1.
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, JOptionPane.ERROR_MESSAGE);
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType) {
        // Without a message type, JOptionPane shows a question icon.
        return JOptionPane.showConfirmDialog(parent, message, title, optionType);
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }

    /**
     * Same as showConfirmDialog without a message type.
     */
    public static int showConfirm(Component parent, Object message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType);
    }

    /**
     * Same as showConfirmDialog without a message type.
     */
    public static int confirm(Component parent, Object message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType);
    }

    /**
     * Asks a question; the answer is JOptionPane's (0 for yes or OK).
     */
    public static int show(Component parent, Object message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, JOptionPane.QUESTION_MESSAGE);
    }

    public static int show(Component parent, Object message, String title, int optionType, int messageType, Icon icon) {
        // A null icon gives the message type's default icon.
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType, icon);
    }

    public static int showOptionDialog(Component parent, Object message, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        // With options null the buttons follow optionType; the answer is the index of the chosen
        // option, or -1 when the window is closed.
        return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
    }
}

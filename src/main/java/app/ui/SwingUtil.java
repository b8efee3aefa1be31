/*
 * Static helpers for dialogs, messages, labelled rows, buttons, file copying and status notices.
 * Most user-facing text goes through the Translator singleton first, though showErrorS translates
 * only its title and showMessage translates nothing. None of the methods keeps state of its own.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Various Swing related utilities
 */
public class SwingUtil {

    public static int runDialog(Component parent, DialogContent dialog) {
        // Builds a modal window for the given parent, puts the dialog in it and returns whatever
        // showModal returns.
        DialogWindow window = DialogWindow.create(parent, true, 4);
        window.setContent(dialog);
        return window.showModal();
    }
    
    public static void configureDialog(DialogContent dialog, int width, int height, String title) {
        dialog.setDialogSize(width, height);
        dialog.setDialogType(4);
        // The title argument is a translation key, not literal text.
        dialog.setTitle(Translator.getInstance().get(title));
        dialog.setResizable(true);
    }

    public static void showErrorS(Component parent, String msg) {
        DialogUtil.showMessageDialog(SwingUtilities.getRoot(parent), 
                msg, Translator.getInstance().get("Error"), 0);
    }
    
    public static void showMessage(Component parent, String title, String msg) {
        DialogUtil.showMessageDialog(SwingUtilities.getRoot(parent), 
                msg, title, 1);
    }
    
    /**
     * Get confirmation from user for overwritting File 'f'
     * @param f to be overwritten
     * @return true if OK to overwrite
     */
    public static boolean confirmOverwrite(Component c, File f) {
        Translator provider = Translator.getInstance();
        // Returns true only when the confirm dialog returns 0; the prompt shows the file's
        // absolute path.
        return (DialogUtil.showConfirmDialog(SwingUtilities.getRoot(c),
                provider.format("Overwrite \"{0}\"?", new String[]{f.getAbsolutePath()}),
                provider.get("Overwrite"), 0) == 0);
    }

    /**
     * Create a button with mnemonic
     * @return the button
     */
    public static JButton createButton(String label, char mnemonic, ActionListener listener) {
        JButton button = new JButton(label);
        button.setMnemonic(mnemonic);
        button.addActionListener(listener);
        return button;
    }

    /**
     * Copy the contents of the first file into the second
     */
    public static void copyFile(File to, File from) {
        FileInputStream is = null;
        FileOutputStream os = null;
        
        try {
            is = new FileInputStream(to);
            os = new FileOutputStream(from);
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte file
            // goes through reads of 1024, 1024 and 452 bytes.
            int n = is.read(buf);
            while (n > 0) {
                os.write(buf, 0, n);
                n = is.read(buf);
            }
        } catch (Exception e1) {
            // Failures are logged, not thrown, so a caller cannot tell a failed copy from a good
            // one and a partly written target may remain.
            Logger.logException(e1);
        } finally {
            // Each stream is closed in its own try so a failure closing the input still lets the
            // output close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                    Logger.logException(e2);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e3) {
                    Logger.logException(e3);
                }
            }
        }
    }

    public static JPanel createLabeledRow(JLabel label, String text, int mnemonic, 
            Component component) {
        Translator provider = Translator.getInstance();
        label.setText(provider.get(text));
        label.setDisplayedMnemonic(mnemonic);
        // Ties the label to the component so the label's mnemonic moves focus there.
        label.setLabelFor(component);
        JPanel row = new JPanel();
        row.setLayout(new BorderLayout());
        row.add(label, BorderLayout.WEST);
        // In BorderLayout the centre component takes the width the label leaves.
        row.add(component, BorderLayout.CENTER);
        return row;
    }

    public static void postNotice(String text, int duration) {
        Notice notice = new BasicNotice();
        notice.setText(text);
        notice.setDuration(duration);
        // Posts the notice first and then asks the status updater to refresh.
        NoticeCenter.getInstance().post(notice);
        StatusUpdater.getInstance().update();
    }
}

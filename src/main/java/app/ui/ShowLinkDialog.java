package app.ui;

import java.awt.Component;
import java.awt.datatransfer.StringSelection;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Show Link...: the element's address, the link by which it is found again, in a field the user
 * can copy from; Copy puts it on the clipboard.
 */
public class ShowLinkDialog {

    private ShowLinkDialog() {
    }

    public static void show(Component parent, ModelElement element) {
        JTextField field = new JTextField(element.getAddress(), 40);
        // The field is read-only but still selectable, so the text can be copied by hand.
        field.setEditable(false);
        Object[] options = {Localizer.getInstance().translate("Copy"), Localizer.getInstance().translate("Close")};
        // Close is the default button. Closing the window returns -1, which copies nothing.
        int answer = JOptionPane.showOptionDialog(parent, field, Localizer.getInstance().translate("Show Link"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[1]);
        if (answer == 0) {
            java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(field.getText()), null);
        }
    }
}

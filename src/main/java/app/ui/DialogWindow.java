package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A dialog window over a parent component, showing one content component. showModal waits for
 * the dialog to close and returns the result its content closed it with (-1 when closed by the
 * window's own button).
 */
public class DialogWindow {

    private final JDialog dialog;
    private final int type;
    /**
     * -1 unless content closes the window through close.
     */
    private int result = -1;

    private DialogWindow(Window owner, boolean modal, int type) {
        this.dialog = new JDialog(owner, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
        this.type = type;
        // The window's own close button disposes without calling close, so the result stays -1.
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    public static DialogWindow create(Component parent, boolean modal, int type) {
        // A non-window parent gives its window ancestor, which is null when the parent is in no
        // window.
        Window owner = parent == null ? null
                : parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
        return new DialogWindow(owner, modal, type);
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setSize(int width, int height) {
        dialog.setSize(width, height);
    }

    /**
     * Shows content in the window; a DialogContent also gives the window its title, size and
     * resizability (a title set before stays when the content has none).
     */
    public void setContent(Component content) {
        // Holds one content at a time.
        dialog.getContentPane().removeAll();
        dialog.getContentPane().add(content, BorderLayout.CENTER);
        if (content instanceof DialogContent) {
            DialogContent c = (DialogContent) content;
            // Lets the content's close reach this window.
            c.setWindow(this);
            if (c.getTitle().length() > 0)
                dialog.setTitle(c.getTitle());
            dialog.setResizable(c.isResizable());
            if (c.getDialogSize() != null)
                dialog.setSize(c.getDialogSize());
            else
                dialog.pack();
        } else {
            dialog.pack();
        }
    }

    public void show() {
        // A null owner centres the dialog on the screen.
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
    }

    public int showModal() {
        // Reset so a second showing does not return the previous result.
        result = -1;
        show();
        // Only a modal dialog blocks in show; a modeless one returns -1 at once.
        return result;
    }

    void close(int result) {
        this.result = result;
        dialog.dispose();
    }
}

package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog content with a row of Confirm and Cancel buttons that call its onConfirm and onCancel
 * hooks, and a Help button where a subclass asks for one (it closes the dialog with result 1).
 */
public abstract class DialogPanel extends DialogContent {

    protected final DialogOwner dialogOwner;

    private JButton confirmButton;

    private JButton cancelButton;

    private JButton defaultButton;

    public DialogPanel(DialogOwner owner) {
        super();
        this.dialogOwner = owner;
        setLayout(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        confirmButton = new JButton(Messages.getInstance().getString("Confirm"));
        // Neither hook closes the dialog; a subclass must call close itself.
        confirmButton.addActionListener(e -> onConfirm());
        buttons.add(confirmButton);
        JButton cancel = new JButton(Messages.getInstance().getString("Cancel"));
        cancel.addActionListener(e -> onCancel());
        buttons.add(cancel);
        // Registered so getCancelButton returns it; confirm is not made the default button, so
        // getDefaultButton and getActionButton are null until a subclass sets one.
        setCancelButton(cancel);
        // Called from this constructor, so an override runs before its subclass's fields are set
        // and must not depend on them.
        if (hasExtraButton()) {
            JButton extra = new JButton(Messages.getInstance().getString("Help"));
            extra.addActionListener(e -> onExtra());
            buttons.add(extra);
        }
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Content that lays out its own buttons (see ButtonDialog).
     */
    protected DialogPanel() {
        // No layout and no buttons are made: the confirm and cancel getters return null.
        this.dialogOwner = null;
    }

    public JButton getConfirmButton() {
        return confirmButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    protected void setCancelButton(JButton button) {
        cancelButton = button;
    }

    protected void setDefaultButton(JButton button) {
        defaultButton = button;
    }

    public JButton getDefaultButton() {
        return defaultButton;
    }

    /**
     * The button that carries out the dialog's action: its default button.
     */
    public JButton getActionButton() {
        return defaultButton;
    }

    protected boolean hasExtraButton() {
        return false;
    }

    protected abstract void onConfirm();

    protected abstract void onCancel();

    protected void onExtra() {
        // Result 1 sets the Help close apart from OK in a DialogHost, which is 0, and from closing
        // the window, which is -1.
        close(1);
    }

    /**
     * The window this panel is shown in when it is opened on its own.
     */
    protected JDialog createDialog(String title, boolean modal) {
        // Has no owner frame.
        return new JDialog((Frame) null, title, modal);
    }
}

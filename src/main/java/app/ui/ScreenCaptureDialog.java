/*
 * Builds a resizable 700 by 600 screen capture dialog with a ScreenCapturePanel in its centre. The
 * panel's confirm and cancel handlers call back here to store a result and close the dialog.
 */
package app.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;

/**
 *	Screen capture dialog
 *
 */
public class ScreenCaptureDialog extends DialogBase {
    /** dialog panel */
    private DialogPanel dialogPanel;

    public DialogPanel getDialogPanel() {
        return dialogPanel;
    }

    /**
     * Process Confirm button pressed
     */
    protected void confirm() {
        // Confirming stores 0, while the panel's cancel path stores 2, so the two outcomes differ.
        setResult(0);
        closeDialog();
    }

    /**
     *	ctor
     */
    public ScreenCaptureDialog(DialogOwner owner) {
        super();
        setResizableDialog(true);
        setDialogTitle(
            Messages.getInstance().getString("Screen Capture"));
        setDialogStyle(4);
        setLayout(new BorderLayout());
        setDialogSize(700, 600);
        add(BorderLayout.CENTER,
            dialogPanel = new ScreenCapturePanel(this,
                owner));

        // dialogPanel is assigned in the add call above, so this must come after it.
        JButton btn = dialogPanel.getConfirmButton();
        btn.setToolTipText("Confirm");
        btn.setIcon(IconManager.getInstance().getIcon("images/Confirm36.png"));
    }
}

/*
 * Content panel of ScreenCaptureDialog. It sends confirm to the dialog's confirm method, makes
 * cancel store result 2 and close the dialog, shows no extra button, and parents dialogs it
 * creates to the owner's root.
 */
package app.ui;

import java.awt.Dialog;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Content panel of the screen capture dialog.
 */

class ScreenCapturePanel extends DialogPanel {
    final ScreenCaptureDialog owner;

    ScreenCapturePanel(ScreenCaptureDialog screenCaptureDialog,
        DialogOwner dialogOwner) {
        super(dialogOwner);
        this.owner = screenCaptureDialog;
    }

    @Override
    protected boolean hasExtraButton() {
        return false;
    }

    @Override
    protected void onConfirm() {
        owner.confirm();
    }

    @Override
    protected void onCancel() {
        owner.setResult(2);
        owner.closeDialog();
    }

    @Override
    protected JDialog createDialog(String title, boolean modal) {
        // The root of the owner dialog is cast to Dialog, so that root must be a Dialog.
        return new JDialog((Dialog)SwingUtilities.getRoot(owner), title,
            modal);
    }

}

/*
 * Relays clicks on the shared Cancel and No definitions to the dialog's onCancel hook.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
  final ButtonDialog dialog;

  CancelListener(ButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.onCancel();
  }
}

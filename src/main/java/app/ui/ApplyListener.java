/*
 * Relays Apply clicks to the dialog's onApply hook; ButtonDialog attaches it only to the shared
 * applyButton.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener implements ActionListener {
  final ButtonDialog dialog;

  ApplyListener(ButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.onApply();
  }
}

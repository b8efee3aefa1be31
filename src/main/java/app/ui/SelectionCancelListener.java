/*
 * Calls the selection dialog's onCancel from its Cancel button, which sets the cancel result and
 * disposes the window.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionCancelListener implements ActionListener {
  final SelectionDialog dialog;

  SelectionCancelListener(SelectionDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.onCancel();
  }
}

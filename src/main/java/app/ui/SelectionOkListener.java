/*
 * Calls the selection dialog's onOk from its OK button, which sets the OK result and disposes the
 * window.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionOkListener implements ActionListener {
  final SelectionDialog dialog;

  SelectionOkListener(SelectionDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.onOk();
  }
}

/*
 * Calls selectAll when the selection dialog's All button is pressed, checking every item.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllListener implements ActionListener {
  final SelectionDialog dialog;

  SelectAllListener(SelectionDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.selectAll();
  }
}

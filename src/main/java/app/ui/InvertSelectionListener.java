/*
 * Calls invertSelection when the selection dialog's Inverse button is pressed, flipping each
 * item's checked state.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvertSelectionListener implements ActionListener {
  final SelectionDialog dialog;

  InvertSelectionListener(SelectionDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.invertSelection();
  }
}

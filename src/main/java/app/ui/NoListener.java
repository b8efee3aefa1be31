/*
 * Relays clicks on noOnlyButton to the dialog's onNo hook, keeping No separate from Cancel.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoListener implements ActionListener {
  final ButtonDialog dialog;

  NoListener(ButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.onNo();
  }
}

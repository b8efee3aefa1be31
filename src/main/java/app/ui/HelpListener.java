/*
 * Relays clicks on the shared Help definition to the dialog's onHelp hook.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpListener implements ActionListener {
  final ButtonDialog dialog;

  HelpListener(ButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.onHelp();
  }
}

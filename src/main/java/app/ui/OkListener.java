/*
 * Relays OK and Yes clicks to onOk, clearing the dialog's open flag first so that isOpen already
 * reads false inside onOk.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {
  final ButtonDialog dialog;

  OkListener(ButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.open = false;
    dialog.onOk();
  }
}

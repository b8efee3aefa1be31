/*
 * Forwards a click to the handler of its ButtonDefinition, wrapping the dialog, the definition and
 * the Swing event in a ButtonEvent; ButtonDialog adds one only when the definition has a handler.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
  final ButtonDefinition button;
  final ButtonDialog dialog;

  ButtonActionListener(ButtonDialog dialog, ButtonDefinition button) {
    this.dialog = dialog;
    this.button = button;
  }

  public void actionPerformed(ActionEvent e) {
    ButtonEvent evt = new ButtonEvent(dialog, button, e);

    button.getHandler().handle(evt);
  }
}

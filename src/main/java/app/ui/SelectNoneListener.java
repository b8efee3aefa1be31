/*
 * Calls selectNone when the selection dialog's None button is pressed, unchecking every item.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectNoneListener implements ActionListener {
  final SelectionDialog dialog;

  SelectNoneListener(SelectionDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.selectNone();
  }
}

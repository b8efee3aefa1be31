/*
 * Moves keyboard focus among a ButtonDialog's buttons with the Left and Right arrow keys, wrapping
 * around at both ends.
 */
package app.ui;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ButtonKeyListener extends KeyAdapter {
  final ButtonDialog dialog;

  ButtonKeyListener(ButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void keyPressed(KeyEvent e) {
    Component c = e.getComponent();
    int index = -1;

    for (int i = 0; i < dialog.buttonList.length; i++)
      if (dialog.buttonList[i] == c) {
        index = i;
        break;
      }

    int keyCode = e.getKeyCode();

    // Example with three buttons: Right from index 2 wraps to 0, and Left from 0 wraps to 2. A
    // source not found in buttonList leaves index at -1, so Right goes to 0 and Left goes to the
    // last button.
    if (keyCode == KeyEvent.VK_RIGHT)
      dialog.buttonList[index >= dialog.buttonList.length - 1 ? 0
          : index + 1].requestFocus();
    else if (keyCode == KeyEvent.VK_LEFT) {
      dialog.buttonList[index <= 0 ? dialog.buttonList.length - 1
          : index - 1].requestFocus();
    }
  }
}

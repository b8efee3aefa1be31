/*
 * Deselects the jump toggle button when the text field loses focus, unless a mouse press on the
 * popup list is in progress.
 */
package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class JumpFocusListener implements FocusListener {
  JumpFocusListener(UseCaseJumpPopup parent) {
    this.parent = parent;
  }

  public void focusGained(FocusEvent fe) {}

  public void focusLost(FocusEvent fe) {
    if (!this.parent.listPressed)
      this.parent.toggleButton.setSelected(false);
  }

  final UseCaseJumpPopup parent;
}

/*
 * Handles mouse input on the popup list. A click on an entry passes its use case to the selection
 * handler and deselects the toggle. Press and release bracket the listPressed flag that
 * JumpFocusListener reads.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class JumpMouseListener implements MouseListener {
  JumpMouseListener(UseCaseJumpPopup parent) {
    this.parent = parent;
  }

  public void mouseClicked(MouseEvent e) {
    int index = this.parent.list.locationToIndex(e.getPoint());

    // Clicks below the last cell map to no valid index and are ignored.
    if (index > -1 && index < this.parent.listModel.getSize()) {
      MatrixItem selectedItem = this.parent.listModel.getUseCase(index);
      this.parent.selectionHandler.itemSelected(selectedItem);
      this.parent.toggleButton.setSelected(false);
    }
  }

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  public void mousePressed(MouseEvent e) {
    this.parent.listPressed = true;
  }

  public void mouseReleased(MouseEvent e) {
    this.parent.listPressed = false;
  }

  final UseCaseJumpPopup parent;
}

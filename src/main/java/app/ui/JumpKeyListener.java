/*
 * Handles keys in the jump text field. While the toggle button is selected, key presses move the
 * list selection: Up and Down step one entry and wrap at either end, and Page Up and Page Down
 * move by the scroll pane's visible height. On release, Enter picks the selected entry or else
 * looks up the field text by name, and Escape deselects the toggle. While the toggle is not
 * selected, releasing Up or Down selects it, so the first press of an arrow key moves nothing.
 */
package app.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class JumpKeyListener implements KeyListener {
  JumpKeyListener(UseCaseJumpPopup parent) {
    this.parent = parent;
  }

  public void keyPressed(KeyEvent ke) {
    if (!this.parent.toggleButton.isSelected()) return;

    // An empty model leaves nothing to select, so navigation keys are ignored.
    if (this.parent.listModel.getSize() <= 0) return;

    int code = ke.getKeyCode();

    if (code == KeyEvent.VK_DOWN) {
      int selected = this.parent.list.getSelectedIndex();

      // With no selection the index is -1, which the increment turns into 0; at the last index the
      // selection wraps to 0.
      if (selected < -1)
        selected = 0;
      else if (selected < (this.parent.listModel.getSize()-1))
        ++selected;
      else
        selected = 0;

      this.parent.list.setSelectedValue(this.parent.listModel.get(selected), true);
    }
    else if (code == KeyEvent.VK_UP) {
      int selected = this.parent.list.getSelectedIndex();

      // From the first entry, or with no selection (-1), Up wraps to the last entry.
      if (selected > 0)
        --selected;
      else
        selected = this.parent.listModel.getSize()-1;

      this.parent.list.setSelectedValue(this.parent.listModel.get(selected), true);
    }
    else if (code == KeyEvent.VK_PAGE_DOWN) {
      Rectangle sr = this.parent.scrollPane.getVisibleRect();

      if (sr != null) {
        int selected = this.parent.list.getSelectedIndex();
        if (selected < 0) selected = 0;
        // Page Down takes the top-left of the selected cell, moves it down one visible height and
        // selects the cell nearest that point; if there is none, it selects the last entry.
        Point load = this.parent.list.indexToLocation(selected);
        load.y += sr.height;
        selected = this.parent.list.locationToIndex(load);

        if ((selected == -1) ||
            (selected >= this.parent.listModel.getSize()))
          selected = this.parent.listModel.getSize()-1;

        this.parent.list.setSelectedValue(this.parent.listModel.get(selected), true);
      }
    }
    else if (code == KeyEvent.VK_PAGE_UP) {
      Rectangle sr = this.parent.scrollPane.getVisibleRect();

      if (sr != null) {
        int selected = this.parent.list.getSelectedIndex();
        // Page Up with no selection starts from the last entry, then moves up one visible height
        // and falls back to index 0.
        if (selected < 0) selected = this.parent.listModel.getSize()-1;
        Point load = this.parent.list.indexToLocation(selected);
        load.y -= sr.height;
        selected = this.parent.list.locationToIndex(load);

        if (selected == -1) selected = 0;

        this.parent.list.setSelectedValue(this.parent.listModel.get(selected), true);
      }
    }
  }

  public void keyReleased(KeyEvent ke) {
    int code = ke.getKeyCode();

    if (this.parent.toggleButton.isSelected()) {
      if (code == KeyEvent.VK_ENTER) {
        MatrixItem toShow = null;

        int selected = this.parent.list.getSelectedIndex();
        if (selected > -1 &&
            selected < this.parent.listModel.getSize())
          toShow = this.parent.listModel.getUseCase(selected);
        else {
          String fullText = this.parent.textField.getText();
          toShow = this.parent.useCaseSource.findByName(fullText);
        }

        // Only a found use case is handed on and deselects the toggle; an unmatched name leaves
        // the toggle selected.
        if (toShow != null) {
          this.parent.selectionHandler.itemSelected(toShow);
          this.parent.toggleButton.setSelected(false);
        }
      }
      else if (code == KeyEvent.VK_ESCAPE)
        this.parent.toggleButton.setSelected(false);
    }
    else if (code == KeyEvent.VK_DOWN || code == KeyEvent.VK_UP)
      this.parent.toggleButton.setSelected(true);
  }

  public void keyTyped(KeyEvent ke) {}

  final UseCaseJumpPopup parent;
}

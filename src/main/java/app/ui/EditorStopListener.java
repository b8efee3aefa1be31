/*
 * Ends the edit whenever its checkbox editor fires an action, so each click commits the value at
 * once.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorStopListener implements ActionListener {
  final SelectCellEditor editor;

  EditorStopListener(SelectCellEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    editor.stopCellEditing();
  }
}

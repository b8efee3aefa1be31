/*
 * Toolbar button listener that calls moveUp directly; moveUp itself checks whether editing is
 * allowed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpListener implements ActionListener {
    final DecisionTableEditor editor;
    MoveUpListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        this.editor.moveUp();
    }
}

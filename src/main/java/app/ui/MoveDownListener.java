/*
 * Toolbar button listener that calls moveDown directly; moveDown itself checks whether editing is
 * allowed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownListener implements ActionListener {
    final DecisionTableEditor editor;
    MoveDownListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        this.editor.moveDown();
    }
}

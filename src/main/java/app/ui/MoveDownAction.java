/*
 * Runs the editor's move-down step from its shortcut, but only while the move-down button is
 * enabled.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveDownAction extends AbstractAction {
    final DecisionTableEditor editor;
    MoveDownAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.moveDownButton.isEnabled()) {
            this.editor.moveDown();
        }
    }
}

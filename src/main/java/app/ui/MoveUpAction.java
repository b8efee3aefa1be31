/*
 * Runs the editor's move-up step from its shortcut, but only while the move-up button is enabled.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveUpAction extends AbstractAction {
    final DecisionTableEditor editor;
    MoveUpAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.moveUpButton.isEnabled()) {
            this.editor.moveUp();
        }
    }
}

/*
 * Runs the editor's delete step from the Delete key, but only while the delete button is enabled,
 * which follows the current selection.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DeleteAction extends AbstractAction {
    final DecisionTableEditor editor;
    DeleteAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.deleteButton.isEnabled()) {
            this.editor.deleteSelected();
        }
    }
}

/*
 * Runs the editor's add-action step when its keyboard shortcut fires, but only while the toolbar's
 * add-action button is enabled.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddActionAction extends AbstractAction {
    final DecisionTableEditor editor;
    AddActionAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.addActionButton.isEnabled()) {
            this.editor.addAction();
        }
    }
}

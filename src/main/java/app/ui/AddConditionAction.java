/*
 * Runs the add-condition step when its keyboard shortcut fires, and does nothing while the
 * add-condition button is disabled, so the shortcut follows the button's state.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddConditionAction extends AbstractAction {
    final DecisionTableEditor editor;
    AddConditionAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.addConditionButton.isEnabled()) {
            this.editor.addCondition();
        }
    }
}

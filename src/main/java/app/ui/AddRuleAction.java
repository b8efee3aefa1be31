/*
 * Runs the editor's add-rule step when its keyboard shortcut fires, but only while the toolbar's
 * add-rule button is enabled.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddRuleAction extends AbstractAction {
    final DecisionTableEditor editor;
    AddRuleAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.addRuleButton.isEnabled()) {
            this.editor.addRule();
        }
    }
}

/*
 * Toolbar button listener that calls the editor's addRule directly; addRule itself still checks
 * whether editing is allowed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRuleListener implements ActionListener {
    final DecisionTableEditor editor;
    AddRuleListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        this.editor.addRule();
    }
}

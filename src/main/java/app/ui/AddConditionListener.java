/*
 * Toolbar button listener that calls the editor's addCondition directly; addCondition still
 * returns early when editing is not allowed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddConditionListener implements ActionListener {
    final DecisionTableEditor editor;
    AddConditionListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        this.editor.addCondition();
    }
}

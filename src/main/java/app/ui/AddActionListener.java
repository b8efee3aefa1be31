/*
 * Toolbar button listener that calls the editor's addAction directly; addAction itself still
 * checks whether editing is allowed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener {
    final DecisionTableEditor editor;
    AddActionListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        this.editor.addAction();
    }
}

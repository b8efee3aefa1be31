/*
 * Toolbar button listener that calls deleteSelected directly; deleteSelected itself checks whether
 * editing is allowed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {
    final DecisionTableEditor editor;
    DeleteListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        this.editor.deleteSelected();
    }
}

/*
 * Grows the font through the slider on the grow shortcut, only while the editor allows edits.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class GrowFontAction extends AbstractAction {
    final DecisionTableEditor editor;
    GrowFontAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.isEditAllowed()) {
            this.editor.fontSizeSlider.grow();
        }
    }
}

/*
 * Shrinks the font through the slider on the shrink shortcut, only while the editor allows edits.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShrinkFontAction extends AbstractAction {
    final DecisionTableEditor editor;
    ShrinkFontAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.isEditAllowed()) {
            this.editor.fontSizeSlider.shrink();
        }
    }
}

/*
 * Resets the font slider to its default size on the reset shortcut, only while the editor allows
 * edits.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DefaultFontAction extends AbstractAction {
    final DecisionTableEditor editor;
    DefaultFontAction(DecisionTableEditor editor) {
        this.editor = editor;
    }
    public void actionPerformed(ActionEvent event) {
        if (this.editor.isEditAllowed()) {
            this.editor.fontSizeSlider.resetToDefault();
        }
    }
}

/*
 * Handles Ctrl+Up (38) and Ctrl+Down (40) on the condition table, moving the selection when the
 * matching toolbar button is enabled.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MoveKeyListener extends KeyAdapter {
    final DecisionTableEditor editor;
    MoveKeyListener(DecisionTableEditor editor) {
        this.editor = editor;
    }
    @Override
    public void keyPressed(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == 38) {
            if (event.isControlDown() && this.editor.moveUpButton.isEnabled()) {
                // Consuming the event keeps the table's own key bindings from also handling this
                // key.
                event.consume();
                this.editor.moveUp();
            }
        } else if (keyCode == 40 && event.isControlDown() && this.editor.moveDownButton.isEnabled()) {
            event.consume();
            this.editor.moveDown();
        }
    }
}

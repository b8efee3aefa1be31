package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * What the texts of one view of the flow-of-events editor share: the session and the keys. Enter
 * in a step adds the next step (Shift+Enter starts a new line); Ctrl+Z undoes the last edit.
 */
public class StepContext {
    final FlowView view;

    final ModelSession session;

    private final KeyListener keys = new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
            // Only styled text areas react. Keys from other sources pass through.
            if (!(e.getSource() instanceof StyledTextArea)) {
                return;
            }
            // Only plain Enter in a step view adds a step. With any modifier, Shift included, the
            // key reaches the text as a new line.
            if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getModifiersEx() == 0 && view.isStepView()) {
                e.consume();
                view.getActions().stepAction.actionPerformed(null);
            } else if (e.getKeyCode() == KeyEvent.VK_Z && e.isControlDown() && view.getEditHistory().canUndo()) {
                e.consume();
                view.getEditHistory().undo();
            }
        }
    };

    StepContext(FlowView view, ModelSession session) {
        this.view = view;
        this.session = session;
    }

    public KeyListener getKeyListener() {
        return keys;
    }
}

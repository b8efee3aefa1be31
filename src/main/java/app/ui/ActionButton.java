package app.ui;

import javax.swing.JButton;

/**
 * A tool-bar button that runs one action of the flow-of-events editor.
 */
class ActionButton extends JButton {
    ActionButton(FlowAction action) {
        super(action);
        // Not focusable, so clicking it leaves keyboard focus in the editor.
        setFocusable(false);
    }
}

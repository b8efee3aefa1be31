package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the jump toggle hands the keys to the name field, where the list is stepped through.
 */
public class ToggleMouseListener extends MouseAdapter {
    private final UseCaseJumpPopup popup;

    public ToggleMouseListener(UseCaseJumpPopup popup) {
        this.popup = popup;
    }

    /**
     * Acts on release; requestFocusInWindow may fail while the window has no focus.
     */
    public void mouseReleased(MouseEvent e) {
        popup.textField.requestFocusInWindow();
    }
}

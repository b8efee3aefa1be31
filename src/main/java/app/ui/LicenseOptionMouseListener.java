/*
 * Tracks one tile's press state. A press sets it and any release clears it, and the tile uses it
 * to pick its darker background when highlighted.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LicenseOptionMouseListener extends MouseAdapter {

    final LicenseOption option;

    LicenseOptionMouseListener(LicenseOption option) {
        this.option = option;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        option.setPressed(true);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        option.setPressed(false);
    }
}

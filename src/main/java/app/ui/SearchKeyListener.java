package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

/**
 * Enter in the grid's name field moves on to the model element combo.
 */
class SearchKeyListener extends KeyAdapter {
    final JComboBox combo;

    SearchKeyListener(GridDiagramPaneBuilder builder, JComboBox combo) {
        this.combo = combo;
    }

    public void keyReleased(KeyEvent e) {
        // Only Enter moves the focus; other keys stay with the field.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            combo.requestFocusInWindow();
        }
    }
}

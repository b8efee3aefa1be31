/*
 * Keeps a popup controller but does nothing when an action fires.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener implements ActionListener {
    final PopupController controller;
    
    NoOpActionListener(final PopupController controller) {
        this.controller = controller;
    }
    
    public void actionPerformed(ActionEvent e) { }
}

package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetReadOnlyOffListener implements ActionListener {
    final ElementMenu menu;

    SetReadOnlyOffListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    // Wired to "Clear Read-Only"; passes false, which turns read-only off.
	    menu.setReadOnly(false);
    }
}

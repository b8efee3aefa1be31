package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetReadOnlyOnListener implements ActionListener {
    final ElementMenu menu;

    SetReadOnlyOnListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    // Wired to "Set Read-Only"; passes true, which turns read-only on.
	    menu.setReadOnly(true);
    }
}

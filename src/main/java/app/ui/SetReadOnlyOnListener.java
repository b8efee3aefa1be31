package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetReadOnlyOnListener implements ActionListener {
    final ElementMenu menu;

    SetReadOnlyOnListener(ElementMenu menu) {
	    this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
	    // Wired to the expand item; passes false, which turns read-only off.
	    menu.setReadOnly(false);
    }
}

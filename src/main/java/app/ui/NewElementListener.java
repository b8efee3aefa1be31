/*
 * Menu action listener that opens the new-element dialog of the context given at construction, on
 * every click.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewElementListener implements ActionListener {
	final ElementContext target;

	NewElementListener(ElementContext target) {
		this.target = target;
	}

	public void actionPerformed(ActionEvent e) {
		target.showNewElementDialog();
	}
}

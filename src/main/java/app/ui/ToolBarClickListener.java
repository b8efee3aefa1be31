/*
 * Routes the logical-view button's clicks to the owning toolbar's handler, which is looked up on
 * each click, so a later setHandler still takes effect.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolBarClickListener implements ActionListener {
	final LogicalViewToolBar owner;
	ToolBarClickListener(LogicalViewToolBar owner) {
		this.owner = owner;
	}
	
	public void actionPerformed(ActionEvent e) {
		owner.handler.openDefaultLogicalView();
	}
}

package app.ui;

import javax.swing.JComponent;

/**
 * A group on a page: the items of its diagrams.
 */
public class GroupItem extends PageItem {

	public GroupItem(GroupElement group, JComponent component) {
		// Passes both to PageItem unchanged.
		super(group, component);
	}
}

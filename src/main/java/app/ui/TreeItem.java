/*
 * Holds one tree row's id and depth, plus toggle link ids once set for nodes with children.
 */
package app.ui;

class TreeItem {
	public final String name;
	public final int level;
	String expandId;
	String collapseId;

	public TreeItem(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public void setToggleIds(String expand, String collapse) {
		expandId = expand;
		collapseId = collapse;
	}
}

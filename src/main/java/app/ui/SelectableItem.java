/*
 * A plain mutable Selectable: the name and description start null, selected starts false, and the
 * setters store values without any checks.
 */
package app.ui;

public class SelectableItem implements Selectable {
	private String name;
	private boolean selected;
	private String description;

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean aFlag) {
		selected = aFlag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String aDescription) {
		description = aDescription;
	}

	public void setName(String aName) {
		name = aName;
	}
}

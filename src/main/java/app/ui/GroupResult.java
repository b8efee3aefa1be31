package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * What a template build gives: the new field items (null when the file held no field), the old
 * members of the group that stay, where the items go (the index of the group's first member),
 * and whether the file was a template.
 */
public class GroupResult {

	/**
	 * Stays null when the build found no fields.
	 */
	private FieldElement[] items;
	/**
	 * Starts empty; callers fill the live list returned by getMembers.
	 */
	private final List<DocumentElement> members = new ArrayList<DocumentElement>();
	/**
	 * -1 until a relayout build sets a position.
	 */
	private int index = -1;
	/**
	 * False unless the build produced items.
	 */
	private boolean handled;

	public FieldElement[] getItems() {
		return items;
	}

	void setItems(FieldElement[] items) {
		this.items = items;
	}

	public List<DocumentElement> getMembers() {
		return members;
	}

	public int getIndex() {
		return index;
	}

	void setIndex(int index) {
		this.index = index;
	}

	public boolean isHandled() {
		return handled;
	}

	void setHandled(boolean handled) {
		this.handled = handled;
	}
}

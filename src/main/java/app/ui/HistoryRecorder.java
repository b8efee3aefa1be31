package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The report writer's history: a line for each edit, in order. Removing a table row or column
 * is done here as it is recorded.
 */
public class HistoryRecorder {

	private final DiagramController controller;
	/**
	 * Kept in the order the edits are recorded and handed out live by getEntries.
	 */
	private final List<String> entries = new ArrayList<String>();

	public HistoryRecorder(DiagramController controller) {
		this.controller = controller;
	}

	public List<String> getEntries() {
		return entries;
	}

	private void add(String what, Object target) {
		// A null target leaves only the trailing space, as in "Move Forward ".
		entries.add(what + " " + (target == null ? "" : target.getClass().getSimpleName()));
	}

	public void record(DocumentElement element) {
		add("Insert", element);
	}

	public void record(DocumentElement[] elements) {
		// Each element gets its own "Delete" line, so an empty array adds nothing.
		for (DocumentElement e : elements)
			add("Delete", e);
	}

	public void moveForward(DocumentElement[] elements) {
		// Only the first element names the target; an empty array records a null target.
		add("Move Forward", elements.length > 0 ? elements[0] : null);
	}

	public void moveBackward(DocumentElement[] elements) {
		add("Move Backward", elements.length > 0 ? elements[0] : null);
	}

	public void moveItems(DocumentElement[] elements, int index) {
		add("Move to " + index, elements.length > 0 ? elements[0] : null);
	}

	public void insertRow(TableElement table, TableRow row, int index) {
		add("Insert Row", table);
	}

	public void removeRow(TableElement table, TableRow row, int index) {
		// The entry is added before the row is removed, so it stays in the history even if
		// removeRow throws.
		add("Remove Row", table);
		table.removeRow(row);
	}

	public void insertColumn(TableElement table, TableCell column, int index) {
		add("Insert Column", table);
	}

	public void removeColumn(TableElement table, TableCell column, int index) {
		// Same order as removeRow: record first, then change the table.
		add("Remove Column", table);
		table.removeColumn(column);
	}

	public void setRowText(TableElement table, String before, String after) {
		add("Row Text", table);
	}

	public void setColumnText(TableElement table, String before, String after) {
		add("Column Text", table);
	}

	public void setItemVisibility(DocumentElement element, ListLabel label, boolean include) {
		// include true records a restart of the numbering, false a continuation.
		add(include ? "Restart Numbering" : "Continue Numbering", element);
	}

	public void removeElements(DocumentElement[] elements, SectionRecord section) {
		// The section, not the elements, names the target.
		add("Remove Text Boxes", section);
	}

	public void moveGroup(GroupElement group, GroupElement from, GroupElement to) {
		add("Rebuild Group", group);
	}
}

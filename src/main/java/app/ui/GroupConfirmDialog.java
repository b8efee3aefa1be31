package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Group: the kind of the project's diagrams the group shows (every kind for "All").
 */
public class GroupConfirmDialog extends ReportDialog {

	private final GroupElement group;
	private final JComboBox<String> kindBox;

	public GroupConfirmDialog(DiagramController controller, GroupElement group) {
		this.group = group;
		// Insertion order with duplicates dropped: "All" first, then each kind in the order it is
		// first met.
		Set<String> kinds = new LinkedHashSet<String>();
		kinds.add("All");
		for (ContentNode d : ProjectContext.getInstance().getDiagrams())
			if (d.getKind() != null && !DiagramWindow.REPORT_TYPE.equals(d.getKind()))
				kinds.add(d.getKind());
		kindBox = new JComboBox<String>(kinds.toArray(new String[kinds.size()]));
		// With no kind set, the first item, "All", stays selected.
		if (group.getDiagramKind() != null)
			kindBox.setSelectedItem(group.getDiagramKind());
		add(new JLabel(Messages.get().text("Diagrams:")));
		add(kindBox);
	}

	public String getTitle() {
		return "Group";
	}

	protected void apply() {
		String kind = (String) kindBox.getSelectedItem();
		// "All" is stored as null, which the layout builder reads as every kind.
		group.setDiagramKind("All".equals(kind) ? null : kind);
	}
}

package app.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * A list of the diagrams of the given types, one of which may be selected; panel shows it.
 */
public class DiagramSelector {

	final JPanel panel = new JPanel(new BorderLayout());

	private final JList list;

	public DiagramSelector(ContentNode[] diagrams, String[] types) {
		List shown = new ArrayList();
		List typeList = Arrays.asList(types);
		for (int i = 0; i < diagrams.length; i++) {
			// Only diagrams whose type is among the given types are listed, in the order given.
			// Empty types give an empty list.
			if (typeList.contains(diagrams[i].getDiagramType()))
				shown.add(diagrams[i]);
		}
		list = new JList(shown.toArray());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JLabel label = new JLabel(Messages.instance().get("Diagrams:"));
		label.setLabelFor(list);
		panel.add(label, BorderLayout.NORTH);
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
	}

	public JList getList() {
		return list;
	}

	/**
	 * Sets the starting choice without telling the list's listeners, which may not be ready yet.
	 */
	public void select(ContentNode diagram) {
		// The listeners are removed around setSelectedValue so that none of them sees this change.
		// Listeners added afterwards are not affected.
		ListSelectionListener[] listeners = list.getListSelectionListeners();
		for (int i = 0; i < listeners.length; i++)
			list.removeListSelectionListener(listeners[i]);
		// Passing true scrolls the choice into view, and null clears the choice.
		list.setSelectedValue(diagram, true);
		for (int i = 0; i < listeners.length; i++)
			list.addListSelectionListener(listeners[i]);
	}

	public ContentNode getSelected() {
		// Null when nothing is selected.
		return (ContentNode) list.getSelectedValue();
	}
}

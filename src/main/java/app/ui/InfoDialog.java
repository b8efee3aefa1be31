package app.ui;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Information on a field: its template, its field and the diagram it is filled from.
 */
public class InfoDialog extends JPanel {

	public InfoDialog(FieldElement field) {
		// Three rows, one label each: template, field, diagram.
		setLayout(new GridLayout(3, 1));
		String[] template = field.getTemplate();
		ContentNode diagram = field.getDiagram();
		// Only the template file's name is shown, without its folder. It is empty when there is no
		// source.
		add(new JLabel(Messages.get().text("Template: ") + (field.getSource() == null ? "" : new java.io.File(field.getSource()).getName())));
		// The field's name is the template's first entry.
		add(new JLabel(Messages.get().text("Field: ") + (template == null ? "" : template[0])));
		add(new JLabel(Messages.get().text("Diagram: ") + (diagram == null ? "" : diagram.getName())));
	}
}

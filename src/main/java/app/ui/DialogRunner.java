package app.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows the report writer's dialogs: 0 when OK closed one (its fields then taken in).
 */
public class DialogRunner {

	public static int run(Component parent, ReportDialog d) {
		int answer = JOptionPane.showConfirmDialog(parent, d, Messages.get().text(d.getTitle()), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);
		// 0 is JOptionPane's OK_OPTION; Cancel or closing the window leaves the dialog's fields
		// untaken.
		if (answer == 0)
			d.apply();
		return answer;
	}

	/** Gives the document the report's styles. */
	public static void applyStyle(StyledDocument document, DocumentBody model) {
		StyleCatalog catalog = model.getStyleCatalog();
		String[] names = catalog.getNames();
		// A catalog without names adds no rules.
		if (names != null)
			for (String name : names)
				document.getEditor().getStyleSheet().addRule(StyleCatalog.rule(catalog.getStyle(name)));
	}
}

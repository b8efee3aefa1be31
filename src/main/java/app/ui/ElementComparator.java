package app.ui;

import java.util.Comparator;

/**
 * Orders elements as the report holds them.
 */
class ElementComparator implements Comparator<DocumentElement> {

	final DiagramController controller;

	ElementComparator(DiagramController controller) {
		this.controller = controller;
	}

	public int compare(DocumentElement a, DocumentElement b) {
		// Indexes are read from the controller's model on each compare; the lower index sorts
		// first.
		return controller.getModel().indexOf(a) - controller.getModel().indexOf(b);
	}
}

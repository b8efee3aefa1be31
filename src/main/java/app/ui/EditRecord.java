package app.ui;

/**
 * The elements an edit moves, kept to select them again once the pages are rebuilt.
 */
public class EditRecord {

	private final DocumentElement[] elements;

	public EditRecord(DocumentElement[] elements) {
		this.elements = elements;
	}

	public DocumentElement[] getElements() {
		return elements;
	}
}

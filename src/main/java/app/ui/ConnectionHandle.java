package app.ui;

/**
 * A text box of a section as the page shows it.
 */
public class ConnectionHandle {

	private final SectionPoint element;
	private final StyledDocument document;

	public ConnectionHandle(SectionPoint element) {
		this.element = element;
		// The document is made once, when the handle is made.
		this.document = new StyledDocument(element.getText());
	}

	public SectionPoint getElement() {
		return element;
	}

	public StyledDocument getDocument() {
		return document;
	}
}

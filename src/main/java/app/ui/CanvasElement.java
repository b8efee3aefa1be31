package app.ui;

/**
 * A paragraph on a page: its editable text.
 */
public class CanvasElement extends PageItem {

	private final StyledDocument document;

	public CanvasElement(ListParagraph paragraph, StyledDocument document) {
		super(paragraph, document.getComponent());
		this.document = document;
	}

	public StyledDocument getDocument() {
		return document;
	}

	/** Takes the edited text into the paragraph; true when it changed. */
	public boolean commit() {
		ListParagraph p = (ListParagraph) getElement();
		String text = document.getText();
		if (text.equals(p.getText().trim()))
			return false;
		p.setText(text);
		return true;
	}

	public void layout() {
		getComponent().revalidate();
	}
}

package app.ui;

/**
 * A paragraph on a page: its editable text.
 */
public class CanvasElement extends PageItem {

	private final StyledDocument document;
	/** The editor's text when it was made or last taken in. */
	private String committed;

	public CanvasElement(ListParagraph paragraph, StyledDocument document) {
		super(paragraph, document.getComponent());
		this.document = document;
		// Starts from the editor's text, so an element that is never edited commits nothing.
		committed = document.getText();
	}

	public StyledDocument getDocument() {
		return document;
	}

	/** Takes the edited text into the paragraph; true when it changed. */
	public boolean commit() {
		ListParagraph p = (ListParagraph) getElement();
		String text = document.getText();
		// There is no change when the text equals the last taken text or the paragraph's trimmed
		// text.
		if (text.equals(committed) || text.equals(p.getText().trim()))
			return false;
		// This is recorded before the space fix below, so it holds the editor's text, not the
		// paragraph's.
		committed = text;
		// the page drops the space after a new paragraph's label: text typed after it keeps it
		if (p.getText().endsWith(" ") && text.startsWith(p.getText().trim()) && !text.startsWith(p.getText()))
			text = p.getText() + text.substring(p.getText().trim().length());
		// For example, paragraph "1. " edited to "1.x" is stored as "1. x".
		p.setText(text);
		return true;
	}

	public void layout() {
		getComponent().revalidate();
	}
}

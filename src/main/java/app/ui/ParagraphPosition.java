package app.ui;

/**
 * The offset in a paragraph's text where its label goes.
 */
public class ParagraphPosition extends ScanAction {

	private final int offset;

	public ParagraphPosition(ListParagraph paragraph, int offset) {
		super(paragraph);
		this.offset = offset;
	}

	public ListParagraph getParagraph() {
		// The cast holds because the constructor only accepts a ListParagraph.
		return (ListParagraph) getElement();
	}

	public int getOffset() {
		return offset;
	}
}

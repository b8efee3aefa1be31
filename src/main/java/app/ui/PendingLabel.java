package app.ui;

/**
 * A label waiting to be written into a paragraph's text at its position.
 */
public class PendingLabel {

	final DiagramController document;
	final ListParagraph paragraph;
	/**
	 * Position and label stay null until set; only document and paragraph are fixed at
	 * construction.
	 */
	private ParagraphPosition position;
	private ListLabel label;

	public PendingLabel(DiagramController document, ListParagraph paragraph) {
		this.document = document;
		this.paragraph = paragraph;
	}

	public ParagraphPosition getPosition() {
		return position;
	}

	public void setPosition(ParagraphPosition position) {
		this.position = position;
	}

	public ListLabel getLabel() {
		return label;
	}

	public void setLabel(ListLabel label) {
		this.label = label;
	}
}

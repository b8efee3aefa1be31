package app.ui;

/**
 * A text item of a report: plain text, rich text (HTML) or the text of a free-style text box;
 * a heading level above 0 makes it a heading, which the table of contents lists.
 */
public class LeafNode extends RdItem implements LabelPart {

	private String text;
	private boolean richText;
	private boolean freeStyle;
	private int headingLevel;

	public LeafNode() {
		// Every text item carries the item type "RDText".
		super("RDText");
	}

	public LeafNode(String text, int headingLevel) {
		this();
		this.text = text;
		// A level of 0 keeps the text a plain item rather than a heading.
		this.headingLevel = headingLevel;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isRichText() {
		return richText;
	}

	public void setRichText(boolean richText) {
		this.richText = richText;
	}

	public boolean isFreeStyle() {
		return freeStyle;
	}

	public void setFreeStyle(boolean freeStyle) {
		this.freeStyle = freeStyle;
	}

	public int getHeadingLevel() {
		return headingLevel;
	}

	/**
	 * Set by the numbering pass.
	 */
	private ListLabel label;
	private String labelText;
	private boolean excluded;

	/** The list label the numbering gave this text, or null. */
	public ListLabel getLabel() {
		return label;
	}

	public void setLabel(ListLabel label) {
		// The old label is not told when it is replaced. The same label set twice calls addPart
		// twice.
		this.label = label;
		if (label != null)
			label.addPart(this);
	}

	/** The name of the numbering level this text is listed at (see ListSettings), or null. */
	public String getLabelText() {
		return labelText;
	}

	/**
	 * Checked by LabelUtils.validate only where callers do so; here any value is stored.
	 */
	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	public boolean isExcluded() {
		return excluded;
	}

	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}
}

package app.ui;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * A paragraph of text, numbered as a list item at its level when the report numbers lists. Its
 * text starts with its labels' texts, each followed by a space; a numbering pass takes the old
 * labels off (getStoredLabels) before it gives the new ones.
 */
public class ListParagraph extends DocumentElement {

	private String text = "";
	private int level;
	private List<ListLabel> labels = new ArrayList<ListLabel>();
	private List<ListLabel> storedLabels = new ArrayList<ListLabel>();
	private Rectangle bounds;

	public ListParagraph() {
	}

	public ListParagraph(String text, int level) {
		this.text = text;
		this.level = level;
	}

	public int getType() {
		return 1;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLevel() {
		return level;
	}

	public ListLabel[] getLabels() {
		// Returns null, not an empty array, when there are no labels.
		return labels.isEmpty() ? null : labels.toArray(new ListLabel[labels.size()]);
	}

	public void setLabel(ListLabel label) {
		// Adds to the earlier labels rather than replacing them.
		labels.add(label);
	}

	public List<ListLabel> getStoredLabels() {
		return storedLabels;
	}

	/**
	 * Takes the labels off the text and keeps them as the stored labels.
	 */
	void takeLabels() {
		// Replaces the stored labels; labels stored before are dropped.
		storedLabels = labels;
		labels = new ArrayList<ListLabel>();
		for (int i = 0; i < storedLabels.size(); i++)
			text = text.replaceFirst("^\\S+ ", "");
	}

	/** Where the paragraph was placed on a page. */
	public void add(Rectangle bounds) {
		this.bounds = bounds;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public RdItem toReportItem(ModelContext2 mc) {
		// Uses the text as it stands, labels included unless they have been taken off.
		return new LeafNode(text, 0);
	}
}

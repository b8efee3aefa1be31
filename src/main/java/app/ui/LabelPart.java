package app.ui;

/**
 * A text that shows a list label.
 */
public interface LabelPart {

	/**
	 * An implementation may register itself with the label, as LeafNode does.
	 */
	void setLabel(ListLabel label);
}

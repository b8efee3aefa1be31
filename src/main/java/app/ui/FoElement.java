package app.ui;

/**
 * An element of an XSL-FO tree: an XmlElement whose child nodes, text included, are FoElements too.
 */
public class FoElement extends XmlElement {

	FoElement(String name) {
		super(name, null);
	}

	private FoElement(String name, String text) {
		super(name, text);
	}

	/**
	 * Clears the text first, then adds one text child. A null text leaves the element without
	 * text.
	 */
	public void setText(String text) {
		super.setText(null);
		if(text != null)
			append(new FoElement(TEXT, text));
	}

	public FoElement addElement(String name) {
		FoElement child = new FoElement(name);
		append(child);
		return child;
	}

	/**
	 * The same as addElement.
	 */
	public FoElement addChild(String name) {
		return addElement(name);
	}

	public FoElement getChild(int index) {
		return (FoElement) super.getChild(index);
	}

	public FoElement getChild(String name, int index) {
		return (FoElement) super.getChild(name, index);
	}

	public FoElement getParent() {
		// The cast holds because this class only ever appends FoElements as children.
		return (FoElement) parent;
	}

	public int countChildren(String name) {
		return countElements(name);
	}
}

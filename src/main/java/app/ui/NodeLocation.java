package app.ui;

/**
 * Where an element's published page is, and the element.
 */
public class NodeLocation {
	private final Object node;

	private final String url;

	public NodeLocation(Object node, String url) {
		// Both values are kept as given; neither is checked for null.
		this.node = node;
		this.url = url;
	}

	public Object getNode() {
		return node;
	}

	public String getUrl() {
		return url;
	}
}

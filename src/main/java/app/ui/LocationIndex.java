package app.ui;

/**
 * Where the published pages are: a diagram's own page, and for an element the page of the first
 * diagram it owns.
 */
public class LocationIndex {
	private final ProjectExporter publisher;

	private final LinkResolver links = new LinkResolver();

	public LocationIndex(ProjectExporter publisher) {
		this.publisher = publisher;
	}

	/**
	 * The diagram's page; null when the diagram was not published.
	 */
	public ContentLocation findContentLocation(ContentNode diagram, boolean create) {
		// A diagram counts as published only when the publisher holds a result for it.
		if (publisher.getResult(diagram, false) == null) {
			return null;
		}
		// The link is relative, "TYPE_ID.html" without a leading slash.
		return new ContentLocation(links.resolveLink(diagram, true).getUrl());
	}

	/**
	 * The page of the first published diagram the element owns, or null.
	 */
	public NodeLocation findNodeLocation(ModelElement element, boolean create) {
		ContentNode[] diagrams = element.toSubDiagramArray();
		// The first published diagram in the element's order wins; later ones are not checked.
		for (int i = 0; i < diagrams.length; i++) {
			ContentLocation location = findContentLocation(diagrams[i], false);
			if (location != null) {
				return new NodeLocation(element, location.getUrl());
			}
		}
		return null;
	}
}

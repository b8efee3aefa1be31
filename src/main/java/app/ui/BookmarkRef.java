package app.ui;

/**
 * A Word bookmark (w:bookmarkStart and w:bookmarkEnd) of a numeric id, named after it.
 */
public class BookmarkRef implements DocxPart {

	private final String id;

	public BookmarkRef(String id) {
		this.id = id;
	}

	public void writeTo(XmlElement parent) {
		XmlElement start = parent.addElement("w:bookmarkStart");
		start.setAttribute("w:id", id);
		// The name is the id with a _Bookmark prefix, so id 7 gives _Bookmark7.
		start.setAttribute("w:name", "_Bookmark" + id);
		// The end directly follows the start, so the bookmark spans no content.
		parent.addElement("w:bookmarkEnd").setAttribute("w:id", id);
	}
}

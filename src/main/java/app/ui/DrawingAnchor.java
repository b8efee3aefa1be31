package app.ui;

/**
 * A text box placed on a Word page: a VML shape of the given style holding a TextBoxInset, named
 * after the bookmark of its section.
 */
public class DrawingAnchor implements DocxPart {

	private final String id;
	private final String bookmarkId;
	private String style;
	private TextBoxInset textBox;

	public DrawingAnchor(String id, String bookmarkId) {
		this.id = id;
		this.bookmarkId = bookmarkId;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTextBox(TextBoxInset textBox) {
		this.textBox = textBox;
	}

	public void writeTo(XmlElement r) {
		XmlElement shape = r.addElement("w:pict").addElement("v:shape");
		shape.setAttribute("id", "_x0000_s" + id);
		shape.setAttribute("alt", "_Bookmark" + bookmarkId);
		shape.setAttribute("style", style);
		shape.setAttribute("stroked", "f");
		if(textBox != null)
			textBox.writeTo(shape);
	}
}

package app.ui;

import java.util.Iterator;

/**
 * The text of a placed text box (v:textbox), with its insets; its content is the paragraphs of a
 * w:txbxContent element.
 */
public class TextBoxInset implements DocxPart {

	private String inset;
	private XmlElement content;

	public void setInset(String inset) {
		this.inset = inset;
	}

	public void setContent(XmlElement content) {
		this.content = content;
	}

	public void writeTo(XmlElement shape) {
		XmlElement textBox = shape.addElement("v:textbox");
		textBox.setAttribute("inset", inset);
		XmlElement box = textBox.addElement("w:txbxContent");
		if(content != null) {
			for(Iterator it = content.getAllChildren(); it.hasNext();)
				box.append((XmlNode) it.next());
		}
		// An empty w:txbxContent gets one empty paragraph, so the box always holds at least one
		// w:p.
		if(box.getChildCount() == 0)
			box.addElement("w:p");
	}
}

package app.ui;

import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;

/**
 * The editable text of a paragraph: an HTML editor whose style sheet takes the report's styles.
 */
public class StyledDocument {

	private final HTMLEditorKit editor = new HTMLEditorKit();
	private final JEditorPane pane = new JEditorPane();

	public StyledDocument(String text) {
		// The kit is set before setText so the text is read as HTML by this kit.
		pane.setEditorKit(editor);
		setText(text);
	}

	public JComponent getComponent() {
		return pane;
	}

	public HTMLEditorKit getEditor() {
		return editor;
	}

	public void placeAt(int x, int y) {
		pane.setLocation(x, y);
	}

	public Rectangle getBounds() {
		return pane.getBounds();
	}

	public void setText(String text) {
		// & is replaced first so the entities added for < are not escaped again; the text then
		// shows literally, not as markup.
		pane.setText("<html><body>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</body></html>");
	}

	/** The text without its markup. */
	public String getText() {
		try {
			// Only the characters shown, with surrounding blanks trimmed. A bad offset gives an
			// empty string.
			return pane.getDocument().getText(0, pane.getDocument().getLength()).trim();
		} catch (javax.swing.text.BadLocationException e) {
			return "";
		}
	}
}

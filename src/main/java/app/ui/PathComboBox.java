package app.ui;

import javax.swing.JComboBox;

/**
 * An editable box of file paths: one may be typed or picked from the paths offered.
 */
public class PathComboBox extends JComboBox {

	public PathComboBox() {
		setEditable(true);
	}

	/**
	 * The path typed or picked, trimmed; empty when there is none.
	 */
	public String getPath() {
		// Reads the editor, so text typed but not yet committed is included.
		Object item = getEditor().getItem();
		return item == null ? "" : item.toString().trim();
	}
}

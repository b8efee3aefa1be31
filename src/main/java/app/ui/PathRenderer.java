package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a PathItem by its path.
 */
public class PathRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// Every value must be a PathItem; any other value, or null, throws instead of rendering.
		return super.getListCellRendererComponent(list, ((PathItem) value).getPath(), index,
				isSelected, cellHasFocus);
	}
}

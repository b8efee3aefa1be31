/*
 * Draws table cells as a word-wrapping JTextArea so that multi-line text shows in full. The
 * default renderer still runs first to choose the selection and focus colors and the border, which
 * are then copied onto the text area.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * TableCellRenderer that renders multiline content
 */
class TextAreaCellRenderer
	extends DefaultTableCellRenderer
{

	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	public TextAreaCellRenderer() {
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		Component comp =
			super.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);

		// A null value shows as empty text rather than "null".
		textArea.setText((value != null) ? value.toString() : "");

		if (comp instanceof JComponent) {
			JComponent jc = (JComponent)comp;
			textArea.setForeground(jc.getForeground());
			textArea.setBackground(jc.getBackground());
			textArea.setBorder(jc.getBorder());
			return textArea;
		}
		else {
			// The default component is returned only when it is not a JComponent, because its
			// border could not be read.
			return comp;
		}
	}
	
	private final JTextArea textArea = new JTextArea();

} // TextAreaCellRenderer

/*
 * Renders table cells whose text begins with "[>]" markers by stripping the markers and drawing a
 * light gray left border whose width grows with their count.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class IndentedTableCellRenderer extends DefaultTableCellRenderer { 
	final AttributeTablePanel owner;

	IndentedTableCellRenderer(AttributeTablePanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) { 

		Component c =
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if(c instanceof JLabel) {
			JLabel label = (JLabel)c;
			String text = label.getText();
			if(text.startsWith("[>]")) {
				// each leading "[>]" marker indents the cell by 10 pixels
				int indent = 0;
				while(text.startsWith("[>]")) {
					indent += 10;
					text = text.substring(3);
				}

				// For example "[>][>]Name" gives a 20 pixel border and the text "Name"; cells
				// without markers keep their text unchanged.
				label.setBorder(BorderFactory.createMatteBorder(0, indent, 0, 0, Color.LIGHT_GRAY));
			}
			label.setText(text);
		}
		return c;
	} 
}

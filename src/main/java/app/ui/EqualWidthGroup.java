package app.ui;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Gives a group of components, such as a row of buttons, one preferred width: the widest
 * preferred width of the group, and at least the minimum width set.
 */
public class EqualWidthGroup {
	private final List components = new ArrayList();

	public void add(JComponent aComponent) {
		components.add(aComponent);
	}

	public void addAll(JComponent[] aComponents) {
		for (int i = 0; i < aComponents.length; i++)
			add(aComponents[i]);
	}

	/**
	 * Widths are fixed at this call: with preferred widths 60 and 85 and a minimum of 75, every
	 * component gets 85. Heights stay, and components added or changed later are not resized.
	 */
	public void setMinWidth(int aMinWidth) {
		int width = aMinWidth;
		for (int i = 0; i < components.size(); i++)
			width = Math.max(width, ((JComponent) components.get(i)).getPreferredSize().width);
		for (int i = 0; i < components.size(); i++) {
			JComponent c = (JComponent) components.get(i);
			c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
		}
	}
}

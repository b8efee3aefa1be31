package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out top to bottom at their preferred heights, left aligned, with a
 * gap between them.
 */
public class VerticalLayout implements LayoutManager {

	private final int gap;

	public VerticalLayout() {
		this(5);
	}

	public VerticalLayout(int gap) {
		this.gap = gap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		Component[] children = parent.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (!children[i].isVisible())
				continue;
			Dimension d = children[i].getPreferredSize();
			width = Math.max(width, d.width);
			height += (height > 0 ? gap : 0) + d.height;
		}
		return new Dimension(width + insets.left + insets.right, height
				+ insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int y = insets.top;
		Component[] children = parent.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (!children[i].isVisible())
				continue;
			Dimension d = children[i].getPreferredSize();
			children[i].setBounds(insets.left, y, d.width, d.height);
			y += d.height + gap;
		}
	}
}

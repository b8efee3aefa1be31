package app.ui;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * An element of the report as the pages show it: its component and the pages it is on.
 */
public class PageItem {

	private final DocumentElement element;
	private final JComponent component;
	/**
	 * A list, not a set: attaching twice records the page twice, and each detach removes one
	 * entry.
	 */
	private final List<PageContainerPanel> pages = new ArrayList<PageContainerPanel>();
	private Border border;
	private boolean bordered;

	public PageItem(DocumentElement element, JComponent component) {
		this.element = element;
		this.component = component;
	}

	public DocumentElement getElement() {
		return element;
	}

	public DocumentElement getSource() {
		return element;
	}

	public JComponent getComponent() {
		return component;
	}

	public JComponent[] getComponents() {
		return new JComponent[] { component };
	}

	public void attachTo(PageContainerPanel page) {
		pages.add(page);
	}

	public void detachFrom(PageContainerPanel page) {
		pages.remove(page);
	}

	/**
	 * The first page attached; null when the item is on none.
	 */
	public PageContainerPanel getPage() {
		return pages.isEmpty() ? null : pages.get(0);
	}

	/** Marks the item selected (a blue line) around its own border. */
	public void setSelected(boolean selected) {
		// The component's own border is captured only on the first call, so later calls wrap it
		// rather than a previous selection mark.
		if (!bordered) {
			border = component.getBorder();
			bordered = true;
		}
		// The empty border has the same 2-pixel insets as the blue line, so selecting or
		// deselecting does not change the component's size.
		Border mark = selected ? BorderFactory.createLineBorder(Color.BLUE, 2) : BorderFactory.createEmptyBorder(2, 2, 2, 2);
		component.setBorder(border == null ? mark : BorderFactory.createCompoundBorder(mark, border));
	}

	/** The bounds of its components that the filter accepts, in the panel's coordinates. */
	public Rectangle getBoundsIn(JPanel panel, boolean visibleOnly, ParentMatchFilter filter) {
		Rectangle bounds = null;
		for (JComponent c : getComponents()) {
			// Skips components the filter rejects and, when visibleOnly, hidden ones; if none
			// remain the result is an empty rectangle at 0,0.
			if (filter != null && !filter.isInItemsPanel(c) || visibleOnly && !c.isVisible())
				continue;
			Rectangle r = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), panel);
			bounds = bounds == null ? r : bounds.union(r);
		}
		return bounds == null ? new Rectangle() : bounds;
	}
}

package app.ui;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A block of a page holding the components of one element, one below the other.
 */
public class ContainerItem extends JPanel {

	public ContainerItem() {
		// Components stack top to bottom in the order they are added.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// Not opaque, so the page background shows between the components.
		setOpaque(false);
	}
}

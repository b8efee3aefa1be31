package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A section (a cover page too) on a page: its text boxes where they were placed.
 */
public class PageItemView extends PageItem implements ConnectorDrag {

	public PageItemView(SectionRecord section, int width, int height) {
		// A null layout: the text boxes keep the bounds set below instead of being laid out.
		super(section, new JPanel(null));
		JPanel panel = (JPanel) getComponent();
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createDashedBorder(Color.GRAY),
				section.isCover() ? "Cover Page" : "Section"));
		panel.setPreferredSize(new Dimension(width, height));
		for (SectionPoint p : section.getPoints()) {
			JLabel box = new JLabel(p.getText());
			// Each box is 20 high and at least 40 wide however short its text; a label 25 wide
			// gets 40.
			box.setBounds(p.getPoint().x, p.getPoint().y, Math.max(40, box.getPreferredSize().width), 20);
			panel.add(box);
		}
	}

	public DocumentElement getTarget() {
		return getElement();
	}

	public Component getContainer() {
		return getComponent();
	}

	public ConnectionHandle findConnection(SectionPoint point) {
		return new ConnectionHandle(point);
	}
}

package app.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * A group of tool-bar buttons in a row, with separators between them.
 */
public class ToolBarSection extends JPanel {
    public ToolBarSection() {
        // 2 pixels between buttons, none above or below them.
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
    }

    public void addSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
        // Fixed at 2 by 22 pixels so the flow layout gives the separator a visible height.
        separator.setPreferredSize(new Dimension(2, 22));
        add(separator);
    }
}

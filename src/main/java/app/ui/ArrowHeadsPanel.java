package app.ui;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tools > Arrow Heads...: previews a connector's start and end heads, chosen by name, on a line
 * between two handles that can be dragged.
 */
public class ArrowHeadsPanel extends DialogContent {

    private final LinkPanel linkPanel = new LinkPanel();

    private final JComboBox startChoice;

    private final JComboBox endChoice;

    public ArrowHeadsPanel() {
        super();
        setTitle(Messages.getInstance().getString("Arrow Heads"));
        setDialogSize(520, 260);
        setResizable(true);
        setLayout(new BorderLayout());
        // Both boxes list the same names.
        String[] names = ArrowRegistry.getInstance().getArrowNames();
        startChoice = new JComboBox(names);
        endChoice = new JComboBox(names);
        startChoice.setSelectedItem(ArrowRegistry.ARROW_NONE);
        endChoice.setSelectedItem(ArrowRegistry.ARROW_ARROW1);
        JPanel choices = new JPanel();
        choices.add(new JLabel(Messages.getInstance().getString("Start")));
        choices.add(startChoice);
        choices.add(new JLabel(Messages.getInstance().getString("End")));
        choices.add(endChoice);
        add(choices, BorderLayout.NORTH);
        add(linkPanel, BorderLayout.CENTER);
        linkPanel.setStroke(new BasicStroke(1));
        // Runs once by hand because the listeners are added only at the end, so the selections
        // made above fire nothing.
        applyArrows();
        linkPanel.setColor(Color.black);
        linkPanel.setAlpha(255);
        linkPanel.setLineWidth(1);
        // Every change to either box rebuilds both heads and repaints the preview.
        startChoice.addActionListener(e -> applyArrows());
        endChoice.addActionListener(e -> applyArrows());
    }

    public LinkPanel getLinkPanel() {
        return linkPanel;
    }

    public JComboBox getStartChoice() {
        return startChoice;
    }

    public JComboBox getEndChoice() {
        return endChoice;
    }

    /**
     * Hands new heads of the chosen names to the preview.
     */
    private void applyArrows() {
        ArrowRegistry registry = ArrowRegistry.getInstance();
        // createArrow is called for both ends on each change, even when only one box changed.
        linkPanel.setArrows(registry.createArrow((String) startChoice.getSelectedItem()),
                registry.createArrow((String) endChoice.getSelectedItem()));
        linkPanel.repaint();
    }

    public static void showDialog(Component parent) {
        DialogWindow window = DialogWindow.create(parent, true, 4);
        window.setContent(new ArrowHeadsPanel());
        window.show();
    }
}

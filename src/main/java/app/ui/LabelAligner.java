package app.ui;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * Gives the labels added to it one width, the widest one's, so the fields beside them line up.
 */
public class LabelAligner {
    private final List labels = new ArrayList();

    public void add(JLabel label) {
        labels.add(label);
    }

    public void align() {
        // With no labels, the width stays 0 and nothing changes.
        int width = 0;
        for (int i = 0; i < labels.size(); i++) {
            width = Math.max(width, ((JLabel) labels.get(i)).getPreferredSize().width);
        }
        // Call after all labels are added and their texts set, since the width comes from current
        // preferred sizes.
        for (int i = 0; i < labels.size(); i++) {
            JLabel label = (JLabel) labels.get(i);
            // Only the width is fixed; each label keeps its own preferred height.
            label.setPreferredSize(new Dimension(width, label.getPreferredSize().height));
        }
    }
}

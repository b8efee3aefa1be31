/*
 * Places the evaluation page's three children by hand. The message label spans the width below a
 * 16-pixel top margin. The feature table sits centered directly under it at its preferred size.
 * The Back button is pinned at its preferred size, 24 pixels from the left and 16 from the bottom.
 */
package app.ui;

import java.awt.Container;
import java.awt.Dimension;

class EvaluationLayout extends BaseLayout {

    final EvaluationPage panel;

    EvaluationLayout(EvaluationPage panel) {
        this.panel = panel;
    }

    public void layoutContainer(Container parent) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        int margin = 0;
        margin += 16;
        Dimension messagePrefSize = panel.messageLabel.getPreferredSize();
        // Inset by 24 pixels on each side, hence width - 48.
        panel.messageLabel.setBounds(24, margin, width - 48, messagePrefSize.height);
        margin += messagePrefSize.height;
        Dimension backButtonPrefSize = panel.backButton.getPreferredSize();
        Dimension featureTablePrefSize = panel.featureTable.getPreferredSize();
        panel.featureTable.setBounds((width - featureTablePrefSize.width) / 2, margin, featureTablePrefSize.width, featureTablePrefSize.height);
        // The button is placed from the bottom edge, whatever the table's height.
        panel.backButton.setBounds(24, height - 16 - backButtonPrefSize.height, backButtonPrefSize.width, backButtonPrefSize.height);
    }
}

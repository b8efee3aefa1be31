/*
 * Shows a transparent, centred grey "<Page Break>" label. The label's top and bottom padding grows
 * with the scale, so the marker keeps its proportions when the diagram zooms, and setScale passes
 * the same scale to the label itself.
 */
package app.ui;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel that can be used to represent the page break in a layout.
 *  
 */
public class PageBreakPanel extends JPanel implements ScalableComponent {

    private LabelComponent pageBreakLabel;

    public PageBreakPanel() {
        super();
        pageBreakLabel = new LabelComponent();
        pageBreakLabel.setOpaque(false);
        pageBreakLabel.setText("<Page Break>");
        pageBreakLabel.setForeground(new Color(173,173,173));
        adjustBorder(1.0);
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        setOpaque(false);
        add(pageBreakLabel);
    }
    
    private void adjustBorder(double scale) {
        // Five pixels at scale 1.0; at 1.5 this is (int) 7.5 = 7, because the cast truncates
        // rather than rounds.
        int scaledBorder = (int)(5 * scale);
        pageBreakLabel.setBorder(BorderFactory.createEmptyBorder(scaledBorder, 0, scaledBorder, 0));
    }

    public void setScale(double scale) {
        pageBreakLabel.setScale(scale);
        adjustBorder(scale);
    }

}

/*
 * After the normal scroll-wrapper painting, draws a light grey horizontal rule 525 pixels wide,
 * centered, along both the top and bottom edges.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

class ChooserScrollWrapper extends ScrollWrapper {

    final LicenseChooserPage chooser;

    ChooserScrollWrapper(LicenseChooserPage chooser, Component contentComp) {
        super(contentComp);
        this.chooser = chooser;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int width = getWidth();
        int height = getHeight();
        g.setColor(new Color(176, 176, 176));
        int y = 0;
        int lineWidth = 525;
        // Example: a width of 600 gives x = 37 by integer division, so each line runs from 37 to
        // 563.
        int x = (width - lineWidth) / 2;
        g.drawLine(x, y, width - x, y);
        // Uses height - 1 because row height lies just outside the painted area.
        y = height - 1;
        g.drawLine(x, y, width - x, y);
    }
}

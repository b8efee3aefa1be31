package app.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;

/**
 * Sets the colour and font of labels and buttons; sizes are given as points added to the current
 * size, or as a size.
 */
public class LabelStyler {
    private LabelStyler() {
    }

    public static void setColorAndFontSize(JComponent component, Color color, float size) {
        component.setForeground(color);
        // Here size replaces the point size; it is not added to the current size.
        component.setFont(component.getFont().deriveFont(size));
    }

    public static void deriveFont(JComponent component, float grow, int style) {
        Font font = component.getFont();
        // grow is added to the current size, so 12 pt with grow 2 gives 14 pt. style replaces the
        // font's style.
        component.setFont(font.deriveFont(style, font.getSize2D() + grow));
    }

    public static void deriveFontWithColor(JComponent component, Color color, float grow, int style) {
        deriveFont(component, grow, style);
        component.setForeground(color);
    }
}

package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Shows a colour as a swatch beside its "[r, g, b, a]" text.
 */
public class ColorHandler extends ValueHandler {
    private static final ColorHandler instance = new ColorHandler();

    public static ColorHandler getInstance() {
        return instance;
    }

    public boolean canHandle(ProjectContext model, String property, PropertySource element, Object value) {
        // Only java.awt.Color values; any other value is left to other handlers.
        return value instanceof Color;
    }

    protected Component create(ProjectContext model, String property, PropertySource element, Object value) {
        final Color color = (Color) value;
        // The cast requires the base handler to return a JLabel, whose text is kept beside the
        // swatch.
        JLabel label = (JLabel) super.create(model, property, element, value);
        label.setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(color);
                // fillRect covers 12×12 pixels. drawRect(11, 11) outlines 12×12 too, because it
                // spans width + 1 pixels.
                g.fillRect(x, y, 12, 12);
                g.setColor(Color.BLACK);
                g.drawRect(x, y, 11, 11);
            }

            public int getIconWidth() {
                // Must match the painted 12-pixel swatch, or the label lays out its text over it.
                return 12;
            }

            public int getIconHeight() {
                return 12;
            }
        });
        return label;
    }
}

package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * The graphics a text of the flow-of-events editor is drawn or measured with: given (drawing) or
 * made for the editor (measuring), in the text's font; a style block draws in bold until it ends.
 * release gives the given graphics their font back or disposes the made ones.
 */
public class GraphicsSession {
    private final Graphics graphics;

    /**
     * True only when the session got or made the graphics itself; release then disposes them
     * instead of restoring the font.
     */
    private final boolean owned;

    private final Font oldFont;

    private final Font font;

    public GraphicsSession(String text, FontSettings settings, int p0, int p3, Graphics g, boolean selectData) {
        graphics = g;
        owned = false;
        // Saved before setFont so release can put the caller's font back.
        oldFont = g.getFont();
        font = settings.getFont() == null ? oldFont : settings.getFont();
        graphics.setFont(font);
    }

    public GraphicsSession(String text, FontSettings settings, int p0, int p3, Component editor) {
        // getGraphics gives null while the editor is not displayable.
        Graphics g = editor.getGraphics();
        if (g == null) {
            // A 1x1 image still gives font metrics, so text can be measured before the editor is
            // shown.
            g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
        }
        graphics = g;
        owned = true;
        oldFont = g.getFont();
        // Falls back to the editor's font here, but to the graphics' own font when drawing.
        font = settings.getFont() == null ? editor.getFont() : settings.getFont();
        graphics.setFont(font);
    }

    public Graphics graphics() {
        return graphics;
    }

    public void beginStyle(StyledRange range) {
        // Derived from the session font, not the current one, so a second beginStyle does not
        // compound and endStyle always returns to plain.
        graphics.setFont(font.deriveFont(Font.BOLD));
    }

    public void endStyle() {
        graphics.setFont(font);
    }

    public void release() {
        if (owned) {
            graphics.dispose();
        } else {
            graphics.setFont(oldFont);
        }
    }

    /** The colour halfway between the two. */
    public static Color blend(Color a, Color b) {
        // Integer halves drop the fraction: red 255 and 0 give 127. The result is opaque.
        return new Color((a.getRed() + b.getRed()) / 2, (a.getGreen() + b.getGreen()) / 2,
                (a.getBlue() + b.getBlue()) / 2);
    }
}

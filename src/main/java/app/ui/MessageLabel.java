package app.ui;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Multi-line message (HTML) in its own colour and font size, wrapped at a fixed width so its
 * preferred height covers every line.
 */
public class MessageLabel extends JLabel {

    /**
     * Fixed width in pixels; the div wraps lines at it.
     */
    private static final int WRAP_WIDTH = 560;

    public MessageLabel(String html, Color color, float size) {
        // html is inserted as markup, so literal "<" or "&" must come escaped.
        super("<html><div style='width:" + WRAP_WIDTH + "px'>" + html + "</div></html>");
        ComponentUtils.setForegroundAndFont(this, color, size);
    }
}

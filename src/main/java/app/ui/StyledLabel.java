package app.ui;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Label with its own colour and font size; long text wraps to the width it is given.
 */
public class StyledLabel extends JLabel {

    public StyledLabel(String text, Color color, float size) {
        // The html wrapper makes JLabel wrap long text; markup inside the text is rendered as
        // HTML.
        super("<html>" + text + "</html>");
        ComponentUtils.setForegroundAndFont(this, color, size);
    }
}

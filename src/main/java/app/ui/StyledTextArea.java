package app.ui;

import java.awt.Color;

import javax.swing.JTextArea;

/**
 * The text area of a step or an extension in the flow-of-events editor: word-wrapped, over a
 * StyledTextDocument. While highlighted (its item is the one referred to by the other view's
 * selection) its text is drawn on the selection colour.
 */
public class StyledTextArea extends JTextArea {
    private boolean highlighted;

    private final FontSettings settings = new FontSettings();

    private final StyleRules styles = new StyleRules();

    public StyledTextArea(String text) {
        // The document is made here, so the cast in getStyledTextDocument holds unless another
        // document is set later. Rows and columns of 0 leave sizing to the layout.
        super(new StyledTextDocument(), text, 0, 0);
        setLineWrap(true);
        setWrapStyleWord(true);
    }

    public StyledTextDocument getStyledTextDocument() {
        return (StyledTextDocument) getDocument();
    }

    public boolean isEmpty() {
        return getDocument().getLength() == 0;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Unhighlighting always sets white, not whatever background the area had before.
        setBackground(highlighted ? getSelectionColor() : Color.white);
        repaint();
    }

    /** Read-only text is drawn in the alternate style. */
    public DisplayMode displayMode() {
        return DisplayMode.READ_ONLY;
    }

    public EditPolicy policy() {
        return EditPolicy.HIGHLIGHTED;
    }

    public TextColors colors() {
        return new TextColors(this);
    }

    public FontSettings settings() {
        // The font is copied on every call, so the settings follow later font changes.
        settings.setFont(getFont());
        return settings;
    }

    public StyleRules styles() {
        return styles;
    }
}

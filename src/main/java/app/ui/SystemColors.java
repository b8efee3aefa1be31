package app.ui;

import java.awt.Color;

/**
 * The system colours of a look and feel's theme: desktop, captions, windows, menus, text,
 * controls, scroll bars and tooltips.
 */
public class SystemColors {

    private final Color background;
    private final Color foreground;
    private final Color selection;
    private final Color selectionText;

    public SystemColors(Color background, Color foreground, Color selection, Color selectionText) {
        this.background = background;
        this.foreground = foreground;
        this.selection = selection;
        this.selectionText = selectionText;
    }

    /**
     * All colours derive from the four given ones. Borders, shadows and the desktop are the
     * background darkened, and highlights are the background brightened.
     */
    public Color getDesktop() { return background.darker(); }
    public Color getActiveCaption() { return selection; }
    public Color getActiveCaptionText() { return selectionText; }
    public Color getActiveCaptionBorder() { return selection.darker(); }
    public Color getInactiveCaption() { return background; }
    public Color getInactiveCaptionText() { return foreground; }
    public Color getInactiveCaptionBorder() { return background.darker(); }
    /**
     * Window and text areas stay white whatever the theme, and inactive text is always gray.
     */
    public Color getWindow() { return Color.WHITE; }
    public Color getWindowBorder() { return background.darker(); }
    public Color getWindowText() { return foreground; }
    public Color getMenu() { return background; }
    public Color getMenuText() { return foreground; }
    public Color getText() { return Color.WHITE; }
    public Color getTextText() { return foreground; }
    public Color getTextHighlight() { return selection; }
    public Color getTextHighlightText() { return selectionText; }
    public Color getTextInactiveText() { return Color.GRAY; }
    public Color getControl() { return background; }
    public Color getControlText() { return foreground; }
    public Color getControlHighlight() { return background.brighter(); }
    public Color getControlLtHighlight() { return Color.WHITE; }
    public Color getControlShadow() { return background.darker(); }
    /**
     * Darkened twice, so the dark shadow is deeper than getControlShadow.
     */
    public Color getControlDkShadow() { return background.darker().darker(); }
    public Color getScrollbar() { return background; }
    /**
     * A fixed pale yellow for tooltips, made anew on each call.
     */
    public Color getInfo() { return new Color(255, 255, 225); }
    public Color getInfoText() { return foreground; }
}

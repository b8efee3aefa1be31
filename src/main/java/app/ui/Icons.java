package app.ui;

import javax.swing.Icon;

/**
 * Icons of the diagram menus.
 */
public final class Icons {
    /**
     * Loaded once, when this class is first used.
     */
    public static final Icon groupIcon = IconLoader.load("icons/toolbar/Group.png");

    private Icons() {
    }
}

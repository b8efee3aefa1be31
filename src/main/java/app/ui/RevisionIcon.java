package app.ui;

import javax.swing.Icon;

/**
 * The icon of the Revision History... item.
 */
public final class RevisionIcon {
    public static final Icon INSTANCE = IconLoader.load("icons/teamworkserver/RevisionHistory.png");

    /**
     * Not instantiable; INSTANCE is loaded once, when the class initializes.
     */
    private RevisionIcon() {
    }
}

package app.ui;

import javax.swing.Icon;

/**
 * Icons of the diagram popup's action items.
 */
public class MenuConstants {
    /**
     * Loaded once, when the class is first used.
     */
    public static final Icon CONFIGURE_OPTIONS = IconLoader.load("icons/toolbar/ConfigureOptions.png");
}

package v;

import javax.swing.Icon;

/**
 * A tree node's text and icon.
 */
public interface Displayable {
    String getLabel();

    /**
     * isExpanded lets a node show a different icon while it is open.
     */
    Icon getIcon(boolean isExpanded);
}

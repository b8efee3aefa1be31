package app.ui;

/**
 * An entry of a member outline: its name and the entries under it.
 */
public interface MetaItem {
    String getNickname();

    /**
     * Levels of the outline under this entry.
     */
    MetaNode getItems();

    MetaNode getChildren();
}

package app.ui;

/**
 * A level of a member outline.
 */
public interface MetaNode {
    /**
     * The entries of this level, in outline order.
     */
    MetaItem[] getItems();
}

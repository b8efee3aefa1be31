package app.ui;

/**
 * An element as the key of a tree's lookups: its id.
 */
public interface ElementKey {
    /**
     * Lookups use this as the key, so it must not change while the element is held in one.
     */
    String getId();
}

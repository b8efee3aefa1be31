package app.ui;

/**
 * What a menu item of a menu list acts on; MenuTargetRef puts one in the list, and two refs are
 * the same item when their targets are equal.
 */
public interface ElementTarget {
}

package app.ui;

/**
 * An element at the from or to end of a relationship.
 */
public interface RelationEnd extends ConnectableElement {
}

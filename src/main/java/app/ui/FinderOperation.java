package app.ui;

/**
 * The finder operation of an entity bean that a finder generator writes.
 */
public interface FinderOperation {
}

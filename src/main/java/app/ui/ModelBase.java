package app.ui;

/**
 * The common type of what ModelFactory finds.
 */
public interface ModelBase {
}

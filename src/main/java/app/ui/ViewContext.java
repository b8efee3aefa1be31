package app.ui;

/**
 * Where a view is shown.
 */
public interface ViewContext {
}

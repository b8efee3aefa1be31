package app.ui;

/**
 * Marks a diagram whose size the user can change.
 */
public interface Resizable {
}

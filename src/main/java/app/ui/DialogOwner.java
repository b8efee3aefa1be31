package app.ui;

/**
 * Whatever a dialog panel is opened for; the panel keeps it for its subclasses.
 */
public interface DialogOwner {
}

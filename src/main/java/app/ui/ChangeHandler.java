package app.ui;

/**
 * Keeps the user's choices of a panel, such as whether its preview shows.
 */
public interface ChangeHandler {
    boolean isPreviewEnabled();
}

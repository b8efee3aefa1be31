package app.ui;

/**
 * Asks whether to go on with a revert that did not complete.
 */
public interface RevertCheck {
    /**
     * Asks whether to go on and returns the answer.
     */
    boolean confirm();

    boolean isConfirmed();
}

package app.ui;

/**
 * Told the outcome of an activation verification.
 */
public interface VerificationCallback {

    public void verified(boolean activated);
}

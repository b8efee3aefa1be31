package app.ui;

/**
 * After an activation dialog that was not confirmed: the verification's outcome sets the licence
 * state.
 */
public class RetryCallback implements VerificationCallback {

    final LicenseManager manager;

    final boolean retry;

    public RetryCallback(LicenseManager manager, boolean retry) {
        this.manager = manager;
        this.retry = retry;
    }

    public void verified(boolean activated) {
        // Any outcome other than activated falls back to Installed; the retry flag only changes
        // the warning text.
        manager.state = activated ? LicenseState.Activated : LicenseState.Installed;
        if (!activated)
            Logger.warn("Activation not verified" + (retry ? " on retry." : "."));
    }
}

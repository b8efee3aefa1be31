package app.ui;

/**
 * Verification of an activation made on this machine: activated, or the program has no licence.
 */
public class ActivationCallback implements VerificationCallback {

    final LicenseManager manager;

    public ActivationCallback(LicenseManager manager) {
        this.manager = manager;
    }

    public void verified(boolean activated) {
        if (activated)
            manager.state = LicenseState.Activated;
        else {
            // The state is set before checkAndNotify, so the check sees the program as not
            // activated.
            manager.state = LicenseState.Installed;
            ApplicationManager2.checkAndNotify();
        }
    }
}

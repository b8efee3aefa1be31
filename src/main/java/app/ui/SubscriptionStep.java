package app.ui;

/**
 * Licence wizard step shown when the subscription account is in use elsewhere or invalid.
 */
public class SubscriptionStep extends InstallStep {

    private final boolean invalid;

    public SubscriptionStep(LicenseWizard wizard) {
        // Without the flag the in-use notice is shown; true shows the invalid-account notice
        // instead.
        this(wizard, false);
    }

    public SubscriptionStep(LicenseWizard wizard, boolean invalid) {
        super(wizard);
        this.invalid = invalid;
    }

    protected String getNotice() {
        return Localizer.getInstance().translate(invalid
            ? "Your subscription account is invalid. Please review the subscription account details."
            : "Your subscription account is being consumed. Please try again when it is free.");
    }
}

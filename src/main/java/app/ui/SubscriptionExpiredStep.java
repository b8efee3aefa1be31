package app.ui;

/**
 * Licence wizard step shown when the subscription has expired.
 */
public class SubscriptionExpiredStep extends InstallStep {

    public SubscriptionExpiredStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // The notice text is all this step adds to InstallStep.
        return Localizer.getInstance().translate("Your subscription has expired. Please renew it, or select another license type.");
    }
}

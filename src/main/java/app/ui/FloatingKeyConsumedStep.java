package app.ui;

/**
 * Licence wizard step shown when the floating-licence server refuses a licence: the notice and the licence-type chooser.
 */
public class FloatingKeyConsumedStep extends InstallStep {

    public FloatingKeyConsumedStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // Only the notice is set here; everything else, including the licence-type chooser, comes
        // from InstallStep.
        return Localizer.getInstance().translate("Every floating license on the license server is in use: the server refused the request. Please try again later, or select another license type.");
    }
}

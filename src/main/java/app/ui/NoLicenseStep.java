package app.ui;

/**
 * Licence wizard step shown on an edition switch when no licence covers another edition.
 */
public class NoLicenseStep extends InstallStep {

    public NoLicenseStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // The English text is passed to the Localizer to translate.
        return Localizer.getInstance().translate("You do not have any license for another edition.");
    }
}

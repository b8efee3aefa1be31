package app.ui;

/**
 * Licence wizard step shown when a temporary licence has expired.
 */
public class FullKeyExpiredStep extends InstallStep {

    public FullKeyExpiredStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // The notice is passed through the localizer before it is shown.
        return Localizer.getInstance().translate("Your temporary license has expired. If you have purchased a license, please select its type.");
    }
}

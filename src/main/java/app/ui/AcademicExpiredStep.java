package app.ui;

/**
 * Licence wizard step shown when an academic licence has expired.
 */
public class AcademicExpiredStep extends InstallStep {

    public AcademicExpiredStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // The exact English wording is what goes to the localizer.
        return Localizer.getInstance().translate("Your academic license has expired. Please contact your teacher for a renewal.");
    }
}

package app.ui;

/**
 * Licence wizard step shown when no licence matches this product and version.
 */
public class NoValidKeyStep extends InstallStep {

    public NoValidKeyStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // The English text is passed to the Localizer to translate.
        return Localizer.getInstance().translate("Product and license do not match. Please select a license for this product.");
    }
}

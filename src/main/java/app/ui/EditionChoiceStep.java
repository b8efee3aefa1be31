package app.ui;

/**
 * Licence wizard step of an edition switch: the licence-type chooser for the new edition.
 */
public class EditionChoiceStep extends InstallStep {

    private final int edition;

    public EditionChoiceStep(LicenseWizard wizard, int edition) {
        super(wizard, Integer.valueOf(edition));
        this.edition = edition;
    }

    protected String getNotice() {
        return Localizer.getInstance().localize("Select how to license {0} Edition.", AppInfo.getEditionName(edition));
    }
}

package app.ui;

/**
 * Install step of a Community Edition session; the activation it would offer is not part of this program, so it offers the licence-type chooser.
 */
public class InstallStepImpl extends InstallStep {

    public InstallStepImpl(LicenseWizard wizard) {
        super(wizard);
    }

    /**
     * The notice is never null here, so buildContent always puts it above the chooser.
     */
    protected String getNotice() {
        return Localizer.getInstance().translate("Activation of the Community Edition is not part of this program. Please select another license type.");
    }
}

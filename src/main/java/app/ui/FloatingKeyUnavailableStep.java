package app.ui;

/**
 * Licence wizard step shown when the floating-licence server cannot be reached.
 */
public class FloatingKeyUnavailableStep extends InstallStep {

    public FloatingKeyUnavailableStep(LicenseWizard wizard) {
        super(wizard);
    }

    protected String getNotice() {
        // Read when the notice is built, so it names the server set at that moment. With none set,
        // {0} is left empty; port 27000 on host h shows as h:27000.
        FloatingKey key = ApplicationManager2.getInstance().getFloatingInfo().getFloatingKey();
        return Localizer.getInstance().localize("Cannot connect to the floating license server {0}. Please check the server and proxy settings.",
            key == null ? "" : key.getServerHost() + ":" + key.getServerPort());
    }
}

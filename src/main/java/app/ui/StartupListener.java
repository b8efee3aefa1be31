package app.ui;

import javax.swing.JOptionPane;

/**
 * Links a LicenseManager to the application: when the program turns out to have no licence,
 * editing is switched off (and the user told, if the main window is open); a restart goes to the
 * manager's host.
 */
public class StartupListener {

    final LicenseManager manager;

    public StartupListener(LicenseManager manager) {
        this.manager = manager;
    }

    public void licenseMissing() {
        // Warns only on the first loss while the main window is showing. A repeat call stays
        // silent.
        boolean wasLicensed = AppConfig.isLicensed();
        AppConfig.setLicensed(false);
        if (wasLicensed && manager.host.getFrame().isShowing())
            DialogUtil.showMessageDialog(manager.host.getFrame(),
                Localizer.getInstance().translate("There is no valid license any more: editing is disabled."),
                AppInfo.baseName, JOptionPane.WARNING_MESSAGE);
    }

    public void restart() {
        // The restart is left to the manager's host.
        manager.host.requestRestart();
    }
}

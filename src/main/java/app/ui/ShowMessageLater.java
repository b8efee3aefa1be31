package app.ui;

/**
 * Shows a licence message later on the event thread (embedded IDE).
 */
public class ShowMessageLater implements Runnable {

    final LicenseManager manager;
    final String message;

    public ShowMessageLater(LicenseManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    public void run() {
        // The message is localized when it is shown, not when it is queued.
        DialogUtil.showMessageDialog(manager.host.getFrame(), Localizer.getInstance().localize(message), AppInfo.baseName, 0);
    }
}

package app.ui;

import java.awt.Component;

/**
 * Runs the licence check again for the edition chosen in the edition dialog.
 */
public class EditionCallbackImpl implements EditionCallback {

    final LicenseManager manager;

    final Component parentFrame;

    public EditionCallbackImpl(LicenseManager manager, Component parentFrame) {
        this.manager = manager;
        this.parentFrame = parentFrame;
    }

    public void editionChosen(Edition edition) {
        Logger.info("License check requested for " + edition.getName());
        manager.verifyLicense(parentFrame, true);
    }
}

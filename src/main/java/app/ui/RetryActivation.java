package app.ui;

import java.awt.Component;

/**
 * Runs the licence state handling again later on the event thread (retry of a floating-licence
 * connection in an embedded IDE).
 */
public class RetryActivation implements Runnable {

    final LicenseManager manager;
    final boolean updateVpl;
    final Component parentFrame;

    public RetryActivation(LicenseManager manager, boolean updateVpl, Component parentFrame) {
        this.manager = manager;
        this.updateVpl = updateVpl;
        this.parentFrame = parentFrame;
    }

    public void run() {
        // Runs the state handling again with the flag and parent frame captured when the retry was
        // created.
        manager.handleState(updateVpl, parentFrame);
    }
}

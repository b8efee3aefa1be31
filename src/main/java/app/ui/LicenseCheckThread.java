/*
 * Background thread that sleeps CHECK_INTERVAL_MS, then runs the checker, and stops looping after
 * the first failed check or once running is cleared.
 */
package app.ui;

import static app.ui.LicenseConstants.CHECK_INTERVAL_MS;

class LicenseCheckThread extends Thread {

    boolean running = true;

    private LicenseChecker checker;

    public LicenseCheckThread(LicenseChecker checker) {
        this.checker    = checker;
    }

    public void run() {
        while (running) {
            // An interrupt only cuts the current sleep short; the loop keeps going while running
            // stays true.
            try {
                Thread.sleep(CHECK_INTERVAL_MS);
                if (running) {
                    checkLicense();
                }
            }
            catch (InterruptedException ex) {
            }
        }
    }

    private void checkLicense() {
        if(!checker.check())
            running = false;
    }
}

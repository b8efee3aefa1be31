/*
 * Background thread that waits half a second and then starts the chooser's scroll animation,
 * logging anything thrown on the way.
 */
package app.ui;

class ChooserTimer extends Thread {

    final LicenseChooserPage chooser;

    ChooserTimer(LicenseChooserPage chooser) {
        this.chooser = chooser;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
            // scrollWrapper is assigned in buildContent before this thread is started.
            chooser.scrollWrapper.animate(500L, new Runnable[0]);
        } catch (Throwable t) {
            Logger.error(t);
        }
    }
}

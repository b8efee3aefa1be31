package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Licence side of the running application: the licences of this run (its session), the user's
 * floating-licence settings, and the listeners told when the program has no licence or must
 * restart.
 */
public class ApplicationManager2 {

    private static ApplicationManager2 instance;

    /**
     * Static and shared by every instance; each access locks the list itself.
     */
    private static final List listeners = new ArrayList();

    private final LicenseStore store = new LicenseStore();

    private FloatingInfo floatingInfo;

    public static synchronized ApplicationManager2 getInstance() {
        if (instance == null)
            instance = new ApplicationManager2();
        return instance;
    }

    public static void register(StartupListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Tells every listener that the program runs without a valid licence.
     */
    public static void checkAndNotify() {
        for (Iterator it = snapshot().iterator(); it.hasNext();)
            ((StartupListener) it.next()).licenseMissing();
    }

    public static void restart() {
        for (Iterator it = snapshot().iterator(); it.hasNext();)
            ((StartupListener) it.next()).restart();
    }

    private static List snapshot() {
        synchronized (listeners) {
            // Listeners are called on this copy outside the lock, so one may register another
            // during notification without a ConcurrentModificationException.
            return new ArrayList(listeners);
        }
    }

    public LicenseStore getStore() {
        return store;
    }

    /**
     * getStore and getSession return the same store.
     */
    public LicenseStore getSession() {
        return store;
    }

    public void saveLicense(License license) {
        store.add(license);
    }

    public synchronized FloatingInfo getFloatingInfo() {
        if (floatingInfo == null)
            floatingInfo = new FloatingInfo(AppDirectories.getUserFile(FloatingInfo.FILE_NAME));
        return floatingInfo;
    }

    /**
     * Reads the floating-licence settings again and drops licences that have run out.
     */
    public synchronized void refresh() {
        // Dropping the settings makes the next getFloatingInfo read the file again.
        floatingInfo = null;
        store.refresh();
    }
}

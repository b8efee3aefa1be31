package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Licences granted during this run. Closing the session hands floating licences back to their
 * server.
 */
public class LicenseStore {

    private final List licenses = new ArrayList();

    public synchronized License[] getLicenses() {
        // Returns a copy, so callers can iterate over it without holding the lock.
        return (License[]) licenses.toArray(new License[licenses.size()]);
    }

    public synchronized void add(License license) {
        // Duplicates are found by equals; a licence already held is not added twice.
        if (!licenses.contains(license))
            licenses.add(license);
    }

    /**
     * Drops the licences whose time is over.
     */
    public synchronized void refresh() {
        long now = System.currentTimeMillis();
        for (Iterator it = licenses.iterator(); it.hasNext();) {
            // A licence without expiry is never dropped, because its expiry is Long.MAX_VALUE.
            if (((License) it.next()).getExpiryTime() <= now)
                it.remove();
        }
    }

    /**
     * Releases every licence held on the floating-licence server, then forgets them all.
     */
    public synchronized void close() {
        FloatingInfo info = ApplicationManager2.getInstance().getFloatingInfo();
        FloatingKey key = info.getFloatingKey();
        for (Iterator it = licenses.iterator(); it.hasNext();) {
            License license = (License) it.next();
            // Generated licences, and every licence when no key is set, are forgotten without
            // telling the server.
            if (key != null && !(license instanceof GeneratedLicense))
                new LicenseReleaser().releaseKey(license.getKeyName(), key, info.getProxyConfig());
        }
        licenses.clear();
    }
}

package app.ui;

import java.awt.Component;
import java.util.Properties;

/**
 * Asks the floating-licence server the user set for a licence of the running editions. A licence
 * comes only from the server: a refusal, or no server set, gives none. A granted licence is
 * re-checked every five minutes (LicenseCheckThread).
 */
public class LicenseFetcher {

    /**
     * The time of the last fetch or subscription check, in milliseconds since 1970.
     */
    public static long currentTime = System.currentTimeMillis();

    /**
     * Kept for checkSubscription, which renews this licence only.
     */
    private static License lastLicense;

    private final Edition[] editions;

    private Component parent;

    public LicenseFetcher(Object context, Edition[] editions) {
        this.editions = editions;
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    /**
     * The licence the server grants for the first edition it accepts, or null. Marks the server
     * unreachable when it does not answer.
     */
    public License fetch(Component owner) {
        currentTime = System.currentTimeMillis();
        ApplicationManager2 manager = ApplicationManager2.getInstance();
        FloatingInfo info = manager.getFloatingInfo();
        FloatingKey key = info.getFloatingKey();
        // Without a floating key, no server is contacted and there is no licence.
        if (key == null)
            return null;
        for (int i = 0; i < editions.length; i++) {
            // A one-element array carries out whether the server answered.
            boolean[] responded = new boolean[1];
            String answer = new KeyActivator().activateKey(editions[i].getName(), editions[i].getVersion(), info.getAccessCode(),
                false, key, info.getProxyConfig(), responded, new Properties());
            // Each attempt sets the unreachable flag from its own answer.
            key.setServerUnreachable(!responded[0]);
            // A server that does not answer ends the search; the remaining editions are not tried.
            if (!responded[0])
                return null;
            // A null answer is a refusal for this edition, and the next edition is tried.
            if (answer != null) {
                try {
                    License license = new License(new LicenseKeyIO().readKeyFromString(answer));
                    manager.saveLicense(license);
                    // Must be set before any checkSubscription, which otherwise returns Invalid.
                    lastLicense = license;
                    LicenseCheckThread recheck = new LicenseCheckThread(new LicenseChecker(key, info.getProxyConfig()));
                    // A daemon thread, so the re-check does not keep the JVM alive. A new thread
                    // starts on every successful fetch.
                    recheck.setDaemon(true);
                    recheck.start();
                    return license;
                }
                catch (Exception e) {
                    Logger.error(e);
                    // An unreadable answer ends the search, with no try of the other editions.
                    DialogUtil.showMessageDialog(parent != null ? parent : owner,
                        Localizer.getInstance().translate("The license server sent a license that cannot be read."));
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Renews the last fetched subscription licence with the server and reports the outcome.
     */
    public static FetchResult checkSubscription(Component parent, boolean report) {
        currentTime = System.currentTimeMillis();
        FloatingInfo info = ApplicationManager2.getInstance().getFloatingInfo();
        FloatingKey key = info.getFloatingKey();
        // Without a key or a fetched licence, nothing is sent.
        if (key == null || lastLicense == null)
            return FetchResult.Invalid;
        int result = new KeyRenewer().renewKey(lastLicense.getKeyName(), info.getAccessCode(), key, info.getProxyConfig());
        // Only a failed connection is reported, and only when asked; the switch still maps the
        // result.
        if (result == KeyRenewer.RESULT_NO_CONNECTION && report)
            DialogUtil.showMessageDialog(parent, Localizer.getInstance().translate("Cannot connect to the license server."));
        switch (result) {
            case KeyRenewer.RESULT_RENEWED:
                return FetchResult.Success;
            case KeyRenewer.RESULT_CODE_4:
                return FetchResult.Expired;
            case KeyRenewer.RESULT_CODE_5:
                return FetchResult.Consumed;
            // Any result not listed gives Invalid.
            default:
                return FetchResult.Invalid;
        }
    }
}

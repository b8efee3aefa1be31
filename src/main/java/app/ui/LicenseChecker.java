package app.ui;

import java.awt.Component;

/**
 * Checks before a licence fetch that there is an edition to license, and re-checks a floating
 * licence with its server through the user's proxy (LicenseCheckThread calls check() every five
 * minutes).
 */
public class LicenseChecker {

    private final ConnectionProvider server;

    private final ProxyConfig proxyConfig;

    public LicenseChecker(ConnectionProvider server, ProxyConfig proxyConfig) {
        this.server = server;
        this.proxyConfig = proxyConfig;
    }

    public static boolean check(Component parent, Edition[] editions, Edition[] olderEditions) {
        return check(parent, editions, olderEditions, null);
    }

    /**
     * True when the running edition is known, so its licence can be looked for; the older editions
     * may be null.
     */
    public static boolean check(Component parent, Edition[] editions, Edition[] olderEditions, Object context) {
        // Only the list of editions is checked here; the older editions and the context do not
        // affect the result.
        if (editions == null || editions.length == 0) {
            Logger.error("No edition to check the license of.");
            return false;
        }
        // Only the first edition is named, as the running one.
        Logger.debug("License check: " + editions[0].getName() + " " + editions[0].getVersion()
            + (olderEditions == null ? "" : " (" + olderEditions.length + " older editions)"));
        return true;
    }

    /**
     * True while the server still grants the licence; otherwise the program is told it has none.
     */
    public boolean check() {
        // The proxy is applied to each connection the action opens.
        final ProxySettingsManager proxySettings = new ProxySettingsManager(proxyConfig);
        boolean held;
        try {
            held = new LicenseStatusAction().execute(new ConnectionProvider() {
                public ServerConnection getConnection() {
                    ServerConnection connection = server.getConnection();
                    proxySettings.applyProxy(connection);
                    return connection;
                }
            });
        }
        finally {
            // Restored even when the action throws, so the proxy never stays set for other
            // requests.
            proxySettings.restoreProxy();
        }
        if (!held) {
            Logger.warn("The license server no longer grants the floating license.");
            // Only a licence that was refused, not one that was kept, makes the program check and
            // notify.
            ApplicationManager2.checkAndNotify();
        }
        return held;
    }
}

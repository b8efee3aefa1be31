/*
 * Asks the license service to release one key by id using action code 11, with the configured
 * proxy applied around the call. Returns the server's boolean answer; any Throwable is logged and
 * gives false.
 */
package app.ui;

import static app.ui.LicenseConstants.ACTION_TYPE_11;
import static app.ui.LicenseConstants.SERVICE_PATH;

import java.util.Hashtable;

public class LicenseReleaser extends BaseLicenseClient {

    /**
     * Release a key.
     *
     * @param keyId Key ID to be released
     * @return true if release is successful, false otherwise
     */
    public boolean releaseKey(
        String keyId,
        ConnectionProvider connProvider,
        ProxyConfig proxyConfig
    ) {
        Logger.info("[LicenseClient].releaseKey");

        try {
            ProxySettingsManager proxySettings = new ProxySettingsManager(proxyConfig);
            try {
                ServerConnection cm = connProvider.getConnection();
                proxySettings.applyProxy(cm);

                Hashtable params = new Hashtable();
                params.put("actionType", ACTION_TYPE_11);
                params.put("keyId", keyId);

                boolean result = cm.sendForBoolean(SERVICE_PATH, params);
                // Logged as soon as the send returns, whether the server answered true or false.
                Logger.info("[LicenseClient].releaseKey : OK");
                return result;
            }
            finally {
                // Restores the proxy even when the send throws.
                proxySettings.restoreProxy();
            }
        }
        catch (Throwable tr) {
            Logger.error(tr);
        }
        return false;
    }
}

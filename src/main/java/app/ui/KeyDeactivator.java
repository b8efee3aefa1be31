/*
 * Sends a deactivation request whose only parameter is action code 24, with the configured proxy
 * applied around the call. Returns the server's boolean answer; any exception is logged and gives
 * false.
 */
package app.ui;

import static app.ui.LicenseConstants.ACTION_TYPE_24;
import static app.ui.LicenseConstants.SERVICE_PATH;

import java.util.Hashtable;

public class KeyDeactivator extends BaseLicenseClient {

    /**
     * Deactivate a key.
     */
    public boolean deactivateKey(
        ConnectionProvider connProvider, 
        ProxyConfig proxyConfig
    ) 
    {
        try {
            ProxySettingsManager proxySettings = new ProxySettingsManager(proxyConfig);
            try {
                ServerConnection cm = connProvider.getConnection();
                proxySettings.applyProxy(cm);

                Hashtable params = new Hashtable();
                params.put("actionType", ACTION_TYPE_24);

                return 
                    cm.sendForBoolean(SERVICE_PATH, params);
            }
            finally {
                // Runs even when the send throws, before the outer catch logs the exception.
                proxySettings.restoreProxy();
            }
        }
        catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}

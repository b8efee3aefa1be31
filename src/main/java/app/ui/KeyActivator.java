/*
 * Asks the license server to activate a key. activateKey passes its arguments unchanged to
 * requestKey, which builds a parameter table and sends it over a connection taken from the given
 * provider. The table holds the action code, product, version, an optional serial, the user and
 * host names, the log flag and JVM and OS properties. The configured proxy is applied to that
 * connection before the send and restored in a finally block, whether the send returns or throws.
 * Any exception is logged and gives a null result.
 */
package app.ui;

import static app.ui.LicenseConstants.ACCESS_CODE_PARAM;
import static app.ui.LicenseConstants.ACTION_TYPE_9;
import static app.ui.LicenseConstants.COMPUTER_NAME_PARAM;
import static app.ui.LicenseConstants.LOG_REQUEST_PARAM;
import static app.ui.LicenseConstants.PRODUCT_NAME_PARAM;
import static app.ui.LicenseConstants.SERVICE_PATH;
import static app.ui.LicenseConstants.USER_NAME_PARAM;
import static app.ui.LicenseConstants.VERSION_PARAM;

import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Properties;

public class KeyActivator extends BaseLicenseClient {

    /**
     * Activate a key.
     *
     * @param productName Product name
     * @param version Product version
     */
    public String activateKey(
        String productName, 
        String version,
        String serialNo,
        boolean logRequest,
        ConnectionProvider connProvider,
        ProxyConfig proxyConfig,
        boolean[] responded,
        Properties systemInfo
    ) 
    {

        // Returns the server's reply text, or null when the request throws, the reply is null or
        // the reply is the literal "false".
        return
            requestKey(
                productName,
                version,
                serialNo,
                logRequest,
                connProvider,
                proxyConfig,
                responded,
                systemInfo
            );
    }

    /**
     * Request a key. Returns <code>null</code> if the request failed.
     */
    private String requestKey(
        String productName,
        String version,
        String serialNo,
        boolean logRequest,
        ConnectionProvider connProvider,
        ProxyConfig proxyConfig,
        boolean[] responded,
        Properties systemInfo
    )
    {	try {
            // Created outside the inner try so the finally can restore it; if construction itself
            // throws, the outer catch logs it and null is returned.
            ProxySettingsManager proxySettings = new ProxySettingsManager(proxyConfig);
            try {
                ServerConnection cm = connProvider.getConnection();
                proxySettings.applyProxy(cm);
                Hashtable params = new Hashtable();
                params.put("actionType", ACTION_TYPE_9);
                params.put(PRODUCT_NAME_PARAM, productName);
                params.put(VERSION_PARAM, version);
                // A null serial is left out entirely; otherwise it is URL-encoded with the
                // one-argument encode, which uses the platform default charset.
                if(serialNo!=null)
                    params.put(ACCESS_CODE_PARAM, URLEncoder.encode(serialNo));

                String userName = System.getProperty("user.name");
                if (userName != null)
                    params.put(USER_NAME_PARAM, userName);
                
                // A failed host lookup only logs a warning, and the request still goes out without
                // a computer name.
                try {
                    String computerName = InetAddress.getLocalHost().getHostName();
                    if (computerName != null)
                        params.put(COMPUTER_NAME_PARAM, computerName);
                }
                catch (Exception e) {
                    Logger.warn("Cannot get the computer name: "+e.toString());
                }
                
                params.put(LOG_REQUEST_PARAM, String.valueOf(logRequest));
                // These entries use the raw property names, so "user.name" is sent here as well as
                // under the separate userName key above.
                addSystemInfo(params);

                // 5000 is the timeout handed to sendWithTimeout, and systemInfo travels along as
                // its last argument.
                String key = cm.sendWithTimeout(
                    SERVICE_PATH, 
                    params, 
                    5000,
                    systemInfo
                );

                // Tells the caller whether any reply came back at all. The array must have at
                // least one slot; an empty array throws, the exception is logged, and the result
                // is null.
                responded[0] = key != null;

                // A reply of "false" means refusal and becomes null; a null reply also ends as
                // null because the literal comparison fails first.
                if (!"false".equals(key)) 
                    return key;
                return null;
            }
            finally {
                proxySettings.restoreProxy();
            }
        }
        catch (Exception e) {
            Logger.error(e);
		}
        return null;
	}

    /**
     * Missing properties are sent as empty strings because Hashtable rejects null values; the same
     * reason explains the null checks before the puts above.
     */
    protected final void addSystemInfo(final Hashtable parameters) {
        parameters.put("java.runtime.name",      System.getProperty("java.runtime.name", ""));
        parameters.put("java.runtime.version",   System.getProperty("java.runtime.version", ""));
        parameters.put("java.version",           System.getProperty("java.version", ""));
        parameters.put("java.vm.info",           System.getProperty("java.vm.info", ""));
        parameters.put("java.vm.version",        System.getProperty("java.vm.version", ""));
        parameters.put("os.name",                System.getProperty("os.name", ""));
        parameters.put("os.version",             System.getProperty("os.version", ""));
        parameters.put("sun.os.patch.level",     System.getProperty("sun.os.patch.level", ""));
        parameters.put("user.country",           System.getProperty("user.country", ""));
        parameters.put("user.language",          System.getProperty("user.language", ""));
        parameters.put("user.name",              System.getProperty("user.name", ""));
    }

}

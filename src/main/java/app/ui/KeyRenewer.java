package app.ui;

import static app.ui.LicenseConstants.ACCESS_CODE_PARAM;
import static app.ui.LicenseConstants.ACTION_TYPE_10;
import static app.ui.LicenseConstants.ACTION_TYPE_25;
import static app.ui.LicenseConstants.SERVICE_PATH;

import java.net.URLEncoder;
import java.util.Hashtable;

/**
 * Object to handle the renewal of key.
 *
 */
public class KeyRenewer extends BaseLicenseClient{

    /**
     * Indicates that key was renewed.
     */
    public static final int RESULT_RENEWED = 1;

    /**
     * Indicates that key renewal failed.
     */
    public static final int RESULT_FAILED = 2;

    /**
     * Indicates that the client could not connect to the server.
     */
    public static final int RESULT_NO_CONNECTION = 3;

    /**
     * Result code 4, as sent by the server.
     */
    public static final int RESULT_CODE_4 = 4;

    /**
     * Result code 5, as sent by the server.
     */
    public static final int RESULT_CODE_5 = 5;

    /**
     * Renew a key.
     *
     * @param keyId Key ID to be renewed
     * @return one of <code>RESULT_RENEWED</code>, <code>RESULT_FAILED</code>,
     * <code>RESULT_NO_CONNECTION</code>, or the numeric code sent by the server
     */
    public int renewKey(
        String keyId,
        String accessCode,
        ConnectionProvider connProvider,
        ProxyConfig proxyConfig){

        // Catches Throwable, so even errors are logged and end as RESULT_FAILED.
        try{
            ProxySettingsManager proxySettings = new ProxySettingsManager(proxyConfig);
            int resultCode;
            try {
                ServerConnection con = connProvider.getConnection();
                // Checked before applyProxy. The finally still runs, but restoreProxy does nothing
                // because nothing was applied.
                if (con == null) {
                    Logger.error("Can't get client connection.");
                    return RESULT_NO_CONNECTION;
                }
                proxySettings.applyProxy(con);
                Hashtable parameters = new Hashtable();
                parameters.put("actionType", ACTION_TYPE_10);
                // Renewal sends two action types in the same request.
                parameters.put("actionType2", ACTION_TYPE_25);
                parameters.put("keyId", keyId);
                if (accessCode!=null) {
                    parameters.put(ACCESS_CODE_PARAM, URLEncoder.encode(accessCode));
                }
                String result = con.sendForString(SERVICE_PATH, parameters);
                Logger.info(">>> RenewKey: " + result);
                try {
                    // A numeric reply is returned unchanged, so a server reply of 1, 2 or 3 looks
                    // the same as the local codes.
                    resultCode = Integer.parseInt(result);
                }
                catch (Exception e) {
                    // a non-numeric reply is read as a boolean
                    if (Boolean.valueOf(result).booleanValue())
                        return RESULT_RENEWED;
                    // A null reply, or any text other than "true" in any case, counts as failure.
                    return RESULT_FAILED;
                }
            }
            finally {
                proxySettings.restoreProxy();
            }
            // Returned only after the finally has put the proxy properties back.
            return resultCode;
        }
        catch (Throwable ex) {
            Logger.error(ex);
        }

        return RESULT_FAILED;
    }
}

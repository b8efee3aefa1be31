/*
 * Points the process-wide proxy system properties and default Authenticator at one ProxyConfig for
 * a connection, and remembers the earlier values so restoreProxy can put them back. Both
 * applyProxy overloads take the same save-then-set steps. They differ only in how the Basic
 * credentials reach the request: one sets a request header on a URLConnection, the other adds a
 * decorator to a ServerConnection. Each applyProxy should be followed by restoreProxy, because a
 * second applyProxy overwrites the saved values with those already applied.
 */
package app.ui;

import java.net.Authenticator;
import java.net.URLConnection;
import java.util.Properties;

public class ProxySettingsManager {
    private ProxyConfig config  = null;

    /**
     * Lets restoreProxy act only after an applyProxy, and only once for each apply.
     */
    private boolean applied     = false;

    /**
     * The saved fields hold the values read at the last applyProxy, and null means the key was
     * absent, which restoreProxy turns into a removal.
     */
    private String savedProxySet;

    private String savedProxyHost;

    private String savedProxyPort;

    private String savedProxyUser;

    private String savedProxyPassword;

    private Authenticator savedAuthenticator;

    public ProxySettingsManager(ProxyConfig config) {
        this.config     = config;
    }

    public void applyProxy(URLConnection conn) {
        
        // This is the live JVM property set, so every change here affects all later connections in
        // the process.
        Properties props = System.getProperties();
        savedProxySet       = props.getProperty("proxySet", null);
        savedProxyHost      = props.getProperty("proxyHost", null);
        savedProxyPort      = props.getProperty("proxyPort", null);
        savedProxyUser      = props.getProperty("proxyUser", null);
        savedProxyPassword  = props.getProperty("proxyPassword", null);
        savedAuthenticator  = Authenticator.getDefault();

        // Set before config is checked, so restoreProxy also undoes the removals made when config
        // is null or disabled.
        applied             = true;
        Logger.debug(">>>> apply proxy: "+(config == null ? null : config.getHost() + ":" + config.getPort() 
            + " [" + config.isEnabled() + "]")
        );
        if (config != null && config.isEnabled()) {
            props.setProperty("proxySet", String.valueOf(true));
            props.setProperty("proxyHost", config.getHost());
            props.setProperty("proxyPort", String.valueOf(config.getPort()));
            if (config.isAuthenticated()) {
                // Null user or password is stored as an empty string, because Properties, as a
                // Hashtable, rejects null values.
                System.getProperties().put("proxyUser", config.getUser() == null ? "" : config.getUser());
                System.getProperties().put("proxyPassword", config.getPassword() == null ? "" : config.getPassword());
                // Replaces the default for the whole process, and ProxyAuthenticator answers only
                // proxy-type requests.
                Authenticator.setDefault(
                    new ProxyAuthenticator(
                            config.getUser(),
                            config.getPassword()
                    )
                );
                // For user "u" and password "p" this gives "u:p", and a null part is concatenated
                // as the text "null".
                String user 	    = 
                    config.getUser() + ":" +
                    config.getPassword();
                String basicAuth 	= Base64Encoder.encode(user.getBytes());
                conn.setRequestProperty(
                    "Authorization", 
                    "basic=" + basicAuth
                );
            }
            else {
                // With authentication off, the credential keys are set to empty strings rather
                // than removed.
                System.getProperties().put("proxyUser", "");
                System.getProperties().put("proxyPassword", "");
            }
        }
        else {
            // A null or disabled config clears every proxy key, so connections go direct until
            // restoreProxy runs.
            props.remove("proxySet");
            props.remove("proxyHost");
            props.remove("proxyPort");
            props.remove("proxyUser");
            props.remove("proxyPassword");
        }
    }

    /**
     * Takes the same save and set steps as the URLConnection overload.
     */
    public void applyProxy(ServerConnection conn) {
        
        Properties props = System.getProperties();
        savedProxySet       = props.getProperty("proxySet", null);
        savedProxyHost      = props.getProperty("proxyHost", null);
        savedProxyPort      = props.getProperty("proxyPort", null);
        savedProxyUser      = props.getProperty("proxyUser", null);
        savedProxyPassword  = props.getProperty("proxyPassword", null);
        savedAuthenticator  = Authenticator.getDefault();

        applied             = true;
        Logger.debug(">>>> apply proxy: "+(config == null ? null : config.getHost() + ":" + config.getPort() 
            + " [" + config.isEnabled() + "]")
        );
        
        if (config != null && config.isEnabled()) {
            props.setProperty("proxySet", String.valueOf(true));
            props.setProperty("proxyHost", config.getHost());
            props.setProperty("proxyPort", String.valueOf(config.getPort()));
            if (config.isAuthenticated()) {
                System.getProperties().put("proxyUser", config.getUser() == null ? "" : config.getUser());
                System.getProperties().put("proxyPassword", config.getPassword() == null ? "" : config.getPassword());
                Authenticator.setDefault(
                    new ProxyAuthenticator(
                            config.getUser(),
                            config.getPassword()
                    )
                );
                String user 	    = 
                    config.getUser() + ":" +
                    config.getPassword();
                String basicAuth 	= Base64Encoder.encode(user.getBytes());

                // The decorator receives this manager and the encoded "user:password" pair in
                // place of a direct header.
                conn.addDecorator(
                    new ProxyAuthHeader(
                            this,
                            basicAuth
                    )
                );
            }
            else {
                System.getProperties().put("proxyUser", "");
                System.getProperties().put("proxyPassword", "");
            }
        }
        else {
            props.remove("proxySet");
            props.remove("proxyHost");
            props.remove("proxyPort");
            props.remove("proxyUser");
            props.remove("proxyPassword");
        }
    }

    /**
     * Each saved non-null value is written back, and a null value removes its key, so absent
     * properties stay absent. The saved Authenticator is then reinstated, and a null one clears
     * the default.
     */
    public void restoreProxy() {
        if (applied) {
            // Cleared first, so a repeated call does nothing until the next applyProxy.
            applied         = false;
            Properties props= System.getProperties();
            if (savedProxySet != null)
                props.setProperty("proxySet", savedProxySet);
            else
                props.remove("proxySet");

            if (savedProxyHost != null)
                props.setProperty("proxyHost", savedProxyHost);
            else
                props.remove("proxyHost");

            if (savedProxyPort != null)
                props.setProperty("proxyPort", savedProxyPort);
            else
                props.remove("proxyPort");

            if (savedProxyUser != null)
                props.setProperty("proxyUser", savedProxyUser);
            else
                props.remove("proxyUser");

            if (savedProxyPassword != null)
                props.setProperty("proxyPassword", savedProxyPassword);
            else
                props.remove("proxyPassword");
            Authenticator.setDefault(savedAuthenticator);
        }
    }
}

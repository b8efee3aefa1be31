/*
 * Request decorator that sets an Authorization header on each connection it decorates, holding the
 * stored credentials after a "basic=" prefix.
 */
package app.ui;

import java.net.URLConnection;

class ProxyAuthHeader implements RequestDecorator {
    private final ProxySettingsManager 
            proxy;
    
    private final String
            credentials;

    ProxyAuthHeader(ProxySettingsManager proxy, String credentials) {
        
        this.proxy                  = proxy;
        this.credentials            = credentials;
    }

    public void decorate(URLConnection conn) {
        // The credentials are sent exactly as given; no encoding happens here.
        conn.setRequestProperty(
            "Authorization", 
            "basic=" + credentials
        );
    }
}

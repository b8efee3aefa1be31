/*
 * Hands Java networking the stored credentials only when a proxy asks for authentication, and
 * returns null to every other kind of request.
 */
package app.ui;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class ProxyAuthenticator extends Authenticator {
    private final String    
        username;
    
    private final char[]    
        password;
    
    public ProxyAuthenticator(String username, String password) {
        this.username       = username;
        // A null password stays null, and any other password is kept as a char array.
        if (password == null) {
            this.password   = null;
        }
        else
            this.password   = password.toCharArray();
    }
    
    protected PasswordAuthentication getPasswordAuthentication() {
        if (getRequestorType() != RequestorType.PROXY) {
            return null;
        }
        return
            new PasswordAuthentication(
                username,
                password
            );
    }
}

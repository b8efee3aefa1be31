package app.ui;

/**
 * The proxy the licence client goes through, as the user set it.
 */
public class ProxySettings implements ProxyConfig {

    private String host;
    /**
     * The port is 0 until set, and any int is kept without a range check.
     */
    private int port;
    private String user;
    private String password;
    /**
     * Off by default; host, port and credentials are kept while it is off.
     */
    private boolean enabled;
    /**
     * This is a separate flag: user and password are kept whether or not it is set.
     */
    private boolean authenticated;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }
}

/*
 * Read-write HTTP proxy settings: host, port, user and password, plus flags for whether the proxy
 * is used and needs credentials.
 */
package app.ui;

public interface ProxyConfig {
    public String getHost();
    
    public void setHost(String host);

    public int getPort();
    
    public void setPort(int port);

    public String getUser();

    public void setPassword(String password);

    public String getPassword();
    
    public void setUser(String user);

    public boolean isEnabled();
    
    public void setEnabled(boolean yes);

    public boolean isAuthenticated();

    public void setAuthenticated(boolean yes);
    
}

package app.ui;

/**
 * Licence-server settings held in fields; new ones use no proxy.
 */
public class DefaultLicenseSettings implements LicenseSettings {

  private String host = "";
  private int port = 8080;
  private String user = "";
  private String password = "";
  private boolean enabled;
  private boolean authenticated;

  public String getHost() {
    return this.host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public int getPort() {
    return this.port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public String getUser() {
    return this.user;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public String getPassword() {
    return this.password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean yes) {
    this.enabled = yes;
  }

  public boolean isAuthenticated() {
    return this.authenticated;
  }

  public void setAuthenticated(boolean yes) {
    this.authenticated = yes;
  }

}

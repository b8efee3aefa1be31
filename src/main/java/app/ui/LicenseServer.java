package app.ui;

import java.net.URL;

/**
 * A floating-licence server in the user's server list: its address ("http://host:port"), a name
 * the user gives it, and the access code and key file name sent with each request (either may be
 * null).
 */
public class LicenseServer {

  private String url;
  private String name;
  private String accessCode;
  private String keyFilename;

  public LicenseServer(String url, String name, String accessCode, String keyFilename) {
    this.url = url;
    this.name = name;
    this.accessCode = accessCode;
    this.keyFilename = keyFilename;
  }

  public String getUrl() {
    return this.url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAccessCode() {
    return this.accessCode;
  }

  public void setAccessCode(String accessCode) {
    this.accessCode = accessCode;
  }

  public String getKeyFilename() {
    return this.keyFilename;
  }

  public void setKeyFilename(String keyFilename) {
    this.keyFilename = keyFilename;
  }

  /**
   * The host of the address, or an empty string while the address names none (as "http://").
   */
  public String getHost() {
    try {
      String host = new URL(this.url).getHost();
      // A null or malformed address gives an empty string instead of an exception.
      return host == null ? "" : host;
    }
    catch (Exception ex) {
      return "";
    }
  }

  /**
   * The port of the address, 80 when it names none.
   */
  public int getPort() {
    try {
      int port = new URL(this.url).getPort();
      return port == -1 ? 80 : port;
    }
    catch (Exception ex) {
      return 80;
    }
  }

}

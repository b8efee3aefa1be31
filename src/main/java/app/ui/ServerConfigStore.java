package app.ui;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Loads and saves the user's licence-server list and settings, in license_servers.properties in
 * the user folder.
 */
public class ServerConfigStore {

  public static final String FILE_NAME = "license_servers.properties";

  private ServerConfigStore() {
  }

  /**
   * The saved list and settings. With activeOnly the entries whose address names no host are
   * left out. With no saved file the list is empty and the settings are the defaults; a file
   * that cannot be read is logged and read as empty.
   */
  public static ServerConfig load(boolean activeOnly) {
    Properties props = SettingsFile.load(AppDirectories.getFile(FILE_NAME));

    List servers = new ArrayList();
    // A missing count gives no entries. A count that is not a number throws NumberFormatException
    // out of load.
    int count = Integer.parseInt(props.getProperty("server.count", "0"));
    for (int i = 0; i < count; ++i) {
      String key = "server." + i + ".";
      LicenseServer server = new LicenseServer(props.getProperty(key + "url", "http://"), props.getProperty(key + "name"), props.getProperty(key + "accessCode"), props.getProperty(key + "keyFilename"));
      // With activeOnly an entry whose host is empty is skipped.
      if (!activeOnly || server.getHost().length() > 0) {
        servers.add(server);
      }
    }

    DefaultLicenseSettings settings = new DefaultLicenseSettings();
    // Boolean.valueOf gives true only for "true" in any case; a missing or other value gives
    // false.
    settings.setEnabled(Boolean.valueOf(props.getProperty("proxy.enabled")).booleanValue());
    settings.setHost(props.getProperty("proxy.host", settings.getHost()));
    // A missing port keeps the default. A port that is not a number throws NumberFormatException.
    settings.setPort(Integer.parseInt(props.getProperty("proxy.port", String.valueOf(settings.getPort()))));
    settings.setAuthenticated(Boolean.valueOf(props.getProperty("proxy.authenticated")).booleanValue());
    settings.setUser(props.getProperty("proxy.user", settings.getUser()));
    settings.setPassword(props.getProperty("proxy.password", settings.getPassword()));

    return new ServerConfig((LicenseServer[]) servers.toArray(new LicenseServer[servers.size()]), settings);
  }

  /**
   * Writes the list and settings over the saved ones; a failure is logged.
   */
  public static void save(LicenseServer[] servers, LicenseSettings settings) {
    Properties props = new Properties();
    // The count and indices follow the array, so load reads back every entry, empty ones included.
    props.setProperty("server.count", String.valueOf(servers.length));
    for (int i = 0; i < servers.length; ++i) {
      String key = "server." + i + ".";
      put(props, key + "url", servers[i].getUrl());
      put(props, key + "name", servers[i].getName());
      put(props, key + "accessCode", servers[i].getAccessCode());
      put(props, key + "keyFilename", servers[i].getKeyFilename());
    }
    props.setProperty("proxy.enabled", String.valueOf(settings.isEnabled()));
    put(props, "proxy.host", settings.getHost());
    props.setProperty("proxy.port", String.valueOf(settings.getPort()));
    props.setProperty("proxy.authenticated", String.valueOf(settings.isAuthenticated()));
    put(props, "proxy.user", settings.getUser());
    put(props, "proxy.password", settings.getPassword());

    try {
      // The file is replaced as a whole and holds only the keys set here.
      OutputStream out = new FileOutputStream(AppDirectories.getFile(FILE_NAME));
      try {
        props.store(out, "Licence servers");
      }
      finally {
        // Closed even when store fails. An error from opening, writing or closing is logged, not
        // thrown.
        out.close();
      }
    }
    catch (Exception ex) {
      Logger.error(ex);
    }
  }

  private static void put(Properties props, String key, String value) {
    // Properties does not take null values, so null fields are skipped.
    if (value != null) {
      props.setProperty(key, value);
    }
  }

}

package app.ui;

/**
 * The licence-server list and its settings, as ServerConfigStore loads them.
 */
public class ServerConfig {

  /**
   * The array is kept as passed, so changing it changes this config.
   */
  public final LicenseServer[] servers;
  public final LicenseSettings settings;

  public ServerConfig(LicenseServer[] servers, LicenseSettings settings) {
    this.servers = servers;
    this.settings = settings;
  }

}

package app.ui;

import static app.ui.LicenseConstants.ACCESS_CODE_PARAM;
import static app.ui.LicenseConstants.ACTION_TYPE_17;
import static app.ui.LicenseConstants.CONSIDER_ACCESS_CODE_PARAM;
import static app.ui.LicenseConstants.KEY_FILENAME_PARAM;
import static app.ui.LicenseConstants.PRODUCT_NAME_PARAM;
import static app.ui.LicenseConstants.SERVICE_PATH;
import static app.ui.LicenseConstants.VERSION_PARAM;

import java.io.IOException;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

/**
 * Asks the licence servers, through the user's proxy, which licence each installed product has,
 * and hands the result to ProductSelector.handleConnection on the event thread. A server answers
 * a product's status request with "false" (a refusal: no licence) or "edition;available;total".
 * An error is reported only when no server could be reached.
 */
public class ServerConnector implements Runnable {

  /**
   * Five seconds for connecting and for each read, per request.
   */
  private static final int TIMEOUT = 5000;

  private final LicenseServer[] servers;
  private final LicenseSettings settings;

  public ServerConnector(LicenseServer[] servers, LicenseSettings settings) {
    this.servers = servers;
    this.settings = settings;
  }

  @Override
  public void run() {
    Product[] products = ProductRegistry.getProducts();
    ProductLicenseManager manager = ProductLicenseManager.getInstance();
    // Licences from an earlier run are cleared first, so the result holds only what this run
    // found.
    manager.clear();

    int reached = 0;
    StringBuffer failed = new StringBuffer();
    for (int i = 0; i < this.servers.length; ++i) {
      LicenseServer server = this.servers[i];
      // Each server gets its own connection and proxy settings. The proxy is restored in finally
      // even when a request throws.
      ServerConnection connection = new ServerConnection(server.getHost(), server.getPort());
      ProxySettingsManager proxy = new ProxySettingsManager(this.settings);
      proxy.applyProxy(connection);
      try {
        for (int j = 0; j < products.length; ++j) {
          // A product already licensed by an earlier server is not asked for again, so the first
          // server that grants a licence wins.
          if (manager.getLicense(products[j].id) == null) {
            String answer = connection.sendWithTimeout(SERVICE_PATH, request(server, products[j]), TIMEOUT, null);
            ProductLicense license = parse(products[j].id, answer);
            if (license != null) {
              manager.addLicense(license);
            }
          }
        }
        // Counted only when every request to this server was answered. The first failure skips the
        // remaining products for this server.
        ++reached;
      }
      catch (IOException ex) {
        Logger.error(ex);
        // Each unreachable server's address goes on its own line of the message.
        failed.append("\n").append(server.getUrl());
      }
      finally {
        proxy.restoreProxy();
      }
    }

    String errorMsg = null;
    String errorTitle = null;
    // An error is reported only when no server answered; a partial failure is only logged.
    if (reached == 0) {
      errorMsg = "Unable to connect to the license server:" + failed;
      errorTitle = "Connection Failed";
    }
    // The result is handed to the event thread even when every server failed.
    SwingUtilities.invokeLater(new ConnectionResultTask(products, errorMsg, errorTitle));
  }

  private Hashtable request(LicenseServer server, Product product) {
    Hashtable params = new Hashtable();
    params.put("actionType", ACTION_TYPE_17);
    params.put(PRODUCT_NAME_PARAM, product.propertyPrefix);
    params.put(VERSION_PARAM, product.version);
    // The access code is sent only when set, together with the flag that asks the server to
    // consider it.
    if (server.getAccessCode() != null) {
      params.put(ACCESS_CODE_PARAM, server.getAccessCode());
      params.put(CONSIDER_ACCESS_CODE_PARAM, "true");
    }
    if (server.getKeyFilename() != null) {
      params.put(KEY_FILENAME_PARAM, server.getKeyFilename());
    }
    return params;
  }

  /**
   * The licence an answer describes; null for a refusal or an answer in another form.
   */
  static ProductLicense parse(String productId, String answer) {
    // A null answer gives no parts, and "false" gives one; both are rejected. "E;3;10" gives
    // edition "E", 3 available and 10 total.
    String[] parts = answer == null ? new String[0] : answer.split(";");
    if (parts.length != 3) {
      return null;
    }
    try {
      // The counts are trimmed before parsing, but the edition is not. A count that is not a
      // number makes the answer count as another form.
      return new ProductLicense(productId, parts[0], Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }
    catch (NumberFormatException ex) {
      return null;
    }
  }

}

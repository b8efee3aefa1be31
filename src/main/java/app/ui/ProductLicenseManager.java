package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The floating licences the licence servers offer, by product id (the shared instance), and the
 * activation of the licence the user chose: activate() records the product and edition in the
 * selection file that ProductSelector.readSelection reads.
 */
public class ProductLicenseManager {

  /** The file in the user folder that holds the chosen product and edition. */
  public static final String SELECTION_FILE = "product_selection.properties";

  private static ProductLicenseManager instance;

  /**
   * Keyed by product id, so a second licence for the same id replaces the first.
   */
  private final Map licenses = new HashMap();
  private final String productId;
  private final String edition;

  public ProductLicenseManager(String productId, String edition) {
    this.productId = productId;
    this.edition = edition;
  }

  public static synchronized ProductLicenseManager getInstance() {
    if (instance == null) {
      // The shared instance only gathers licences; its product and edition stay null.
      instance = new ProductLicenseManager(null, null);
    }
    return instance;
  }

  public synchronized void addLicense(ProductLicense license) {
    this.licenses.put(license.getProductId(), license);
  }

  public synchronized ProductLicense getLicense(String productId) {
    return (ProductLicense) this.licenses.get(productId);
  }

  /**
   * Forgets every licence, before the servers are asked again.
   */
  public synchronized void clear() {
    this.licenses.clear();
  }

  /**
   * Writes the product and edition to the selection file; a failure is logged.
   */
  public void activate() {
    try {
      Properties props = new Properties();
      props.setProperty("product", this.productId);
      props.setProperty("edition", this.edition);
      File file = AppDirectories.getFile(SELECTION_FILE);
      OutputStream out = new FileOutputStream(file);
      try {
        // Writes the keys "product" and "edition", which are the names a selection file is read
        // by.
        props.store(out, null);
      }
      finally {
        // Closed even when store fails, so the file is released before the error is logged.
        out.close();
      }
    }
    catch (Exception ex) {
      Logger.error(ex);
    }
  }

}

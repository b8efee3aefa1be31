package app.ui;

import java.io.File;

/**
 * An installed product the product selector can start: its id, name, version, the edition its
 * properties file holds, and the editions and launcher names it has.
 */
public class Product {

  public final String id;
  public final String name;
  public final String version;
  public final String edition;
  /** The product's own properties file, which holds its edition. */
  public final File propertiesFile;
  /** The product key in the shared properties file; its edition key is this followed by "edition". */
  public final String propertyPrefix;

  private final String[] editions;
  private final String[] launcherNames;

  public Product(String id, String name, String version, String edition, File propertiesFile, String propertyPrefix, String[] editions, String[] launcherNames) {
    this.id = id;
    this.name = name;
    this.version = version;
    this.edition = edition;
    this.propertiesFile = propertiesFile;
    // For example, the prefix "p." gives the edition key "p.edition".
    this.propertyPrefix = propertyPrefix;
    this.editions = editions;
    this.launcherNames = launcherNames;
  }

  /**
   * True when the licence servers offer a licence for this product.
   */
  public boolean isAvailable() {
    // Asked anew on each call, by id; nothing is cached here.
    return ProductLicenseManager.getInstance().getLicense(this.id) != null;
  }

  /**
   * True when the product has an edition of this name, such as "Enterprise".
   */
  public boolean supportsEdition(String edition) {
    // Exact, case-sensitive match; an empty editions array supports no edition.
    for (int i = 0; i < this.editions.length; ++i) {
      if (this.editions[i].equals(edition)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The names of the product's launchers, tried in this order.
   */
  public String[] getLauncherNames() {
    // The product's own array, not a copy; callers must not change it.
    return this.launcherNames;
  }

}

package app.ui;

/**
 * A chosen product id and edition, as read from a selection file.
 */
public class ProductSelection {

  public final String product;
  public final String edition;

  /**
   * Values are kept exactly as given, null included.
   */
  public ProductSelection(String product, String edition) {
    this.product = product;
    this.edition = edition;
  }

}

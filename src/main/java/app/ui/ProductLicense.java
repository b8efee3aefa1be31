package app.ui;

/**
 * A product's floating licence as the licence servers report it: the edition and how many of the
 * licences are free out of the total.
 */
public class ProductLicense {

  private final String productId;
  private final String edition;
  /**
   * The count of free licences; the product table selects the first product whose count is above
   * zero.
   */
  private final int available;
  private final int total;

  public ProductLicense(String productId, String edition, int available, int total) {
    this.productId = productId;
    this.edition = edition;
    this.available = available;
    this.total = total;
  }

  public String getProductId() {
    return this.productId;
  }

  public String getEdition() {
    return this.edition;
  }

  public int getAvailable() {
    return this.available;
  }

  public int getTotal() {
    return this.total;
  }

}

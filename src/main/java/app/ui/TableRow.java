package app.ui;

/**
 * A row of the product selector's table: an installed product and the floating licence the
 * servers offer for it (null when they offer none).
 */
public class TableRow {

  public final Product product;
  public final ProductLicense license;
  /** A value the row's table shows and edits, such as a display option's choice. */
  public Object value;

  public TableRow(Product product, ProductLicense license) {
    this.product = product;
    this.license = license;
  }

}

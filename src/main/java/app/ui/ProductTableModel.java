package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The product selector's table: one row a product, with its name, the free and total licences,
 * and the licensed edition.
 */
public class ProductTableModel extends AbstractTableModel {

  private static final String[] COLUMNS = { "Product", "Available/Total", "Edition" };

  private final List rows = new ArrayList();

  /**
   * Adds a row for the product with the licence the manager holds for it.
   */
  public void addRow(Product product, ProductLicenseManager licenseManager) {
    // A product with no licence on record gets a null licence, which shows as "-" in both licence
    // columns.
    this.rows.add(new TableRow(product, licenseManager.getLicense(product.id)));
    // Announces only the appended row, so the table need not redraw the rows already there.
    fireTableRowsInserted(this.rows.size() - 1, this.rows.size() - 1);
  }

  public TableRow getRow(int row) {
    return (TableRow) this.rows.get(row);
  }

  /**
   * The first row whose product has a free licence, or -1.
   */
  public int getFirstAvailableRow() {
    for (int i = 0; i < this.rows.size(); ++i) {
      ProductLicense license = getRow(i).license;
      // Skips a product with no licence and one whose licences are all taken.
      if (license != null && license.getAvailable() > 0) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int getRowCount() {
    return this.rows.size();
  }

  @Override
  public int getColumnCount() {
    return COLUMNS.length;
  }

  @Override
  public String getColumnName(int column) {
    // Valid only for indexes 0 to 2.
    return COLUMNS[column];
  }

  @Override
  public Object getValueAt(int row, int column) {
    TableRow tableRow = getRow(row);
    ProductLicense license = tableRow.license;
    switch (column) {
      case 0:
        return tableRow.product.name;
      case 1:
        return license == null ? "-" : license.getAvailable() + "/" + license.getTotal();
      // Column 2, and any higher index, falls through to here.
      default:
        return license == null ? "-" : license.getEdition();
    }
  }

}

package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the product selector's table: an installed product and the floating licence the
 * servers offer for it (null when they offer none). The spreadsheet export uses it as a table
 * row: a name (the block it belongs to), its column headers and values, its id and title, its
 * parent's id and name, the styles of its cells and the rows nested under it.
 */
public class TableRow {

  /**
   * Null for rows made with the no-argument constructor, such as report and spreadsheet rows.
   */
  public final Product product;
  public final ProductLicense license;
  /** A value the row's table shows and edits, such as a display option's choice. */
  public Object value;

  public TableRow(Product product, ProductLicense license) {
    this.product = product;
    this.license = license;
  }

  public TableRow() {
    this(null, null);
  }

  private String name;
  /**
   * Columns and values start empty, not null, so lengths can be read without a check. Styles start
   * null.
   */
  private String[] columns = new String[0];
  private Object[] values = new Object[0];
  private String id;
  private String title;
  private String parentId;
  private String parentName;
  private StyleData[] styles;
  /**
   * getRows hands out this list itself, so changes made through it change this row.
   */
  private final List rows = new ArrayList();

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String[] getColumns() {
    return columns;
  }

  public void setColumns(String[] columns) {
    this.columns = columns;
  }

  public Object[] getValues() {
    return values;
  }

  public void setValues(Object[] values) {
    // Stored as given. A null or short array is allowed, and TableElement writes empty cells for
    // the gaps.
    this.values = values;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public String getParentName() {
    return parentName;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }

  public StyleData[] getStyles() {
    return styles;
  }

  public void setStyles(StyleData[] styles) {
    this.styles = styles;
  }

  /** Nests a row under this one. */
  public void addRow(TableRow row) {
    rows.add(row);
  }

  public List getRows() {
    return rows;
  }

}

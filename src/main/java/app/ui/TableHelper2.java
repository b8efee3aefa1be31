package app.ui;

/**
 * Base of the import styles: reads a sheet an element a row. A type cell starts a block; the
 * headers follow it on its row and the values sit below them, one column to its right.
 */
public abstract class TableHelper2 implements ImportStyle {

  public TableHelper2() {
  }

  /** Whether the sheet index is one of the positions to skip (the system and extension sheets). */
  protected boolean containsValue(int index, int[] values) {
    // A null array means nothing to skip.
    if (values != null) {
      for (int i = 0; i < values.length; i++) {
        if (values[i] == index) {
          return true;
        }
      }
    }
    return false;
  }

  protected String cellText(ModelRow row, int column, int rowIdx) {
    return NameUtils.getCellText(row, column, rowIdx);
  }

  /** Whether the row holds no value. */
  public static boolean isRowBlank(ModelRow row, int rowIdx) {
    // A row counts as blank only when every cell reads null. A row of zero columns is blank.
    int n = row.getColumnCount();
    for (int c = 0; c < n; c++) {
      if (NameUtils.getCellText(row, c, rowIdx) != null) {
        return false;
      }
    }
    return true;
  }

  /** Whether the type cell is followed by the "ID" header of its key column. */
  protected boolean matchesKeyPair(ModelRow row, int column, int rowIdx, ImportSettings opts) {
    // Looks one column to the right of the type cell.
    return Attribute.ID.equals(cellText(row, column + 1, rowIdx));
  }

  /** Records the sheet (its name and index) the nodes and their children were read from. */
  protected void applyRecursively(String sheetName, int sheetIndex, DiagramNode2[] nodes) {
    // Walks the children depth first. A null child array ends that branch.
    if (nodes == null) {
      return;
    }
    for (int i = 0; i < nodes.length; i++) {
      nodes[i].setLocation(sheetName, sheetIndex);
      applyRecursively(sheetName, sheetIndex, nodes[i].getChildren());
    }
  }

  /**
   * Turns the row keys in the node's ID columns into element ids: the value becomes the id the
   * System Data pairs with the key (null for a key the export did not make, a new row), the
   * initial value keeps the key.
   */
  protected void resolveIds(DiagramNode2 node, ImportSettings opts) {
    Attribute[] attrs = node.getAttributes();
    if (attrs == null) {
      return;
    }
    for (int i = 0; i < attrs.length; i++) {
      String key = attrs[i].getKey();
      // Only the ID, parent ID and diagram ID columns hold row keys. Other attributes keep the
      // value as read.
      if (Attribute.ID.equals(key) || Attribute.PARENT_ID.equals(key) || Attribute.DIAGRAM_ID.equals(key)) {
        String text = attrs[i].getValue();
        // A null key stays null. The key itself is always kept as the initial value, even when no
        // id pairs with it.
        attrs[i].setValue(text == null ? null : opts.getIdForKey(text));
        attrs[i].setInitialValue(text);
      }
    }
  }

  /** Types whose elements may share a name, so a name does not find their owner. */
  protected boolean allowsDuplicateName(String type) {
    return TypeConstants.COLUMN.equals(type) || TypeConstants.ALT_COLUMN.equals(type) || "FK Column".equals(type);
  }
}

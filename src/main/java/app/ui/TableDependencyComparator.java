/*
 * Orders table nodes so that one comes first when TableOrder says it precedes the other, or else
 * when a model foreign key owned by its table references the other's. Any pair with a non-table
 * node, and any failure, compares equal.
 */
package app.ui;

import java.util.Comparator;

public class TableDependencyComparator
  implements Comparator
{
  private final DiagramNode2[] tables;
  private final ModelSession model;
  
  public TableDependencyComparator(DiagramNode2[] tables, ModelSession model)
  {
    this.tables = tables;
    this.model = model;
  }
  
  public int compare(Object o1, Object o2)
  {
    try
    {
      if ((!(o1 instanceof DiagramNode2)) || (!(o2 instanceof DiagramNode2))) {
        return 0;
      }
      DiagramNode2 table1 = (DiagramNode2)o1;
      DiagramNode2 table2 = (DiagramNode2)o2;
      if ((!TypeConstants.TABLE.equals(table1.getKey())) || (!TypeConstants.TABLE.equals(table2.getKey()))) {
        return 0;
      }
      // TableOrder is checked in both directions before foreign keys are looked up, so an explicit
      // order overrides a key in the opposite direction.
      if (TableOrder.precedes(table1, table2, this.tables)) {
        return -1;
      }
      if (TableOrder.precedes(table2, table1, this.tables)) {
        return 1;
      }
      if (hasForeignKeyBetween(table1, table2)) {
        return -1;
      }
      if (hasForeignKeyBetween(table2, table1)) {
        return 1;
      }
      return 0;
    }
    catch (Exception e)
    {
      Logger.error(e);
    }
    return 0;
  }
  
  /**
   * Scans every "DBForeignKey" element the model returns for one owned by table1's resources and
   * referencing table2's, compared by identity; missing resources give false.
   */
  private boolean hasForeignKeyBetween(DiagramNode2 table1, DiagramNode2 table2)
  {
    NamedElement element1 = table1.getResources();
    NamedElement element2 = table2.getResources();
    if ((element1 == null) || (element2 == null)) {
      return false;
    }
    NamedElement[] keys = this.model.findElementsByType("DBForeignKey");
    if (keys != null)
    {
      int count = keys.length;
      for (int i = 0; i < count; i++)
      {
        ForeignKey key = (ForeignKey)keys[i];
        if ((key.getOwnerTable() == element1) && (key.getReferencedTable() == element2)) {
          return true;
        }
      }
    }
    return false;
  }
}

/*
 * Gives the ModelComparer base a table that maps the Supplier and Client labels to the from and to
 * properties.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class SupplierClientMapper extends ModelComparer
{
  protected Map getPropertyMap()
  {
    return nameMap;
  }

  private static final Map nameMap = new HashMap();

  static
  {
    nameMap.put("Supplier", "from");

    nameMap.put("Client", "to");
  }
}

/*
 * Gives the ModelComparer base a fixed table from displayed labels to property names, and leaves
 * value lookup itself to the base class.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ColumnNameMapper extends ModelComparer
{
  protected Map getPropertyMap()
  {
    return nameMap;
  }

  protected String getPropertyValue(Attribute attribute,
      ModelElement metaModelElement, String id, ModelSession session)
  {
    attribute.getLookupKey();

    return super.getPropertyValue(attribute, metaModelElement, id,
        session);
  }
  /**
   * Shared by all instances and filled once by the static block below.
   */
  private static final Map nameMap = new HashMap();

  static
  {
    nameMap.put("Version Column", "versionColumn");

    nameMap.put("DDL Clauses", "DDLClauses");
  }
}

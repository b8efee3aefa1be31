/*
 * Compares entities using a fixed label-to-property table, and renders the type attribute as a
 * text name rather than the stored number.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ColumnTypeNameMapper extends ModelComparer
{
  protected Map getPropertyMap()
  {
    return nameMap;
  }

  protected String getPropertyValue(Attribute attribute,
      ModelElement metaModelElement, String id, ModelSession session)
  {
    String name = attribute.getLookupKey();

    if ("type".equals(name))
    {
      DbEntity mod = (DbEntity) metaModelElement;
      // Reads the element as a DbEntity and turns its numeric type into a name through
      // DbTypeNames; other attributes use the base lookup.
      return DbTypeNames.toTypeName(mod.getType());
    }
    else
    {
      return super.getPropertyValue(attribute, metaModelElement, id,
          session);
    }
  }

  private static final Map nameMap = new HashMap();

  static
  {
    nameMap.put("Version Column", "versionColumn");
    nameMap.put("DDL Clauses", "DDLClauses");
  }
}

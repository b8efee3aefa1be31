/*
 * Maps the "Extended Case" column to the property "from" and "Extension" to "to".
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ExtendedCaseMapping extends ModelComparer {

  private final static Map mapping = new HashMap();

  static {
    mapping.put("Extended Case", "from");
    mapping.put("Extension", "to");
  }

  @Override
  protected Map getPropertyMap() {
    return mapping;
  }

}

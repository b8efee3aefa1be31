/*
 * Supplies a fixed property map pairing the label "Return resultset" with "returnResultSet", built
 * once in a static initializer.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ResultSetPropertyMapping
  extends ModelComparer
{
  private static final Map resultSetNames = new HashMap();
  
  static
  {
    resultSetNames.put("Return resultset", "returnResultSet");
  }
  
  @Override
  protected Map getPropertyMap()
  {
    return resultSetNames;
  }
}

/*
 * Adds "General" as "from" and "Specific" as "to" to the map built by createMap.
 */
package app.ui;

import java.util.Map;

public class GeneralSpecificMapping extends TemplateAwareMapper{
  private static final Map mapping = TemplateAwareMapper.createMap();

  static {
    mapping.put("General", "from");
    mapping.put("Specific", "to");
  }
  
  @Override
  protected Map getPropertyMap() {
    return mapping;
  }
}

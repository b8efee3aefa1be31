/*
 * Writes an "aggregation" property by parsing the string to an int into a value that must be an
 * IntegerProperty; other names go to the superclass.
 */
package app.ui;

public class AggregationPropertySetter
  extends DiagramSyncer
{
  @Override
  protected void setPropertyValue(String element, ModelProperty value, Attribute property)
  {
    String propertyName = value.getName();
    if ("aggregation".equals(propertyName))
    {
      int type = NameUtils.parseInt(element);
      
      ((IntegerProperty)value).setValue(type);
    }
    else
    {
      super.setPropertyValue(element, value, property);
    }
  }
}

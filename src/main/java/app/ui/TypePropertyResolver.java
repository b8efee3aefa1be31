/*
 * For the "type" lookup key, returns the target's type from TypeUtils, so the target must be a
 * TypedItem; other keys use the superclass.
 */
package app.ui;

public class TypePropertyResolver
  extends ModelComparer
{
  @Override
  protected String getPropertyValue(Attribute attribute, ModelElement target, String defaultValue, ModelSession model)
  {
    String lookupKey = attribute.getLookupKey();
    if ("type".equals(lookupKey))
    {
      TypedItem item = (TypedItem)target;
      
      return TypeUtils.getType(item);
    }
    return super.getPropertyValue(attribute, target, defaultValue, model);
  }
}

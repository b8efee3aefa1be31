/*
 * For the "returnType" lookup key, reads the target's return type through TypeUtils, so the target
 * must be a TypedOperation; other keys use the superclass.
 */
package app.ui;

public class ReturnTypePropertyResolver
  extends ModelComparer
{
  @Override
  protected String getPropertyValue(Attribute attribute, ModelElement target, String defaultValue, ModelSession model)
  {
    String lookupKey = attribute.getLookupKey();
    if ("returnType".equals(lookupKey))
    {
      TypedOperation operation = (TypedOperation)target;
      
      return TypeUtils.getReturnType(operation);
    }
    return super.getPropertyValue(attribute, target, defaultValue, model);
  }
}

/*
 * Shows a TypedElement's numeric type as a name from TypeNames for comparison; other attributes
 * use the base lookup.
 */
package app.ui;

public class TypeNameFormatter extends ModelComparer
{
  protected String getPropertyValue(Attribute attribute,
      ModelElement metaModelElement, String id, ModelSession session)
  {
    String name = attribute.getLookupKey();

    if ("type".equals(name))
    {
      // Only the type attribute requires the element to be a TypedElement.
      TypedElement mod = (TypedElement) metaModelElement;
      return TypeNames.toName(mod.getType());
    }
    else
    {
      return super.getPropertyValue(attribute, metaModelElement, id,
          session);
    }
  }
}

/*
 * Writes "returnType" from the owner node's returnType and typeModifier attributes. Each one falls
 * back to the operation's current value when the attribute is absent, and both are then stored
 * through TypeUtils.
 */
package app.ui;

public class ReturnTypePropertySetter
  extends DiagramSyncer
{
  @Override
  protected void setPropertyValue(String element, ModelProperty value, Attribute property)
  {
    String propertyName = value.getName();
    if ("returnType".equals(propertyName))
    {
      DiagramNode2 target = property.getOwner();
      TypedOperation operation = (TypedOperation)target.getResources();
      
      Attribute typeAttribute = target.findAttribute("returnType");
      // Both parts are always rewritten together; e.g. with no returnType attribute and a
      // typeModifier of "[]", the current return type name is stored with "[]".
      String type;
      if (typeAttribute == null) {
        type = operation.getReturnTypeName();
      } else {
        type = typeAttribute.getValue();
      }
      Attribute modifierAttribute = target.findAttribute("typeModifier");
      String typeModifier;
      if (modifierAttribute == null) {
        typeModifier = operation.getTypeModifier();
      } else {
        typeModifier = modifierAttribute.getValue();
      }
      TypeUtils.setReturnType(operation, type, typeModifier);
    }
    else
    {
      super.setPropertyValue(element, value, property);
    }
  }
}

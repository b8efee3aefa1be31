/*
 * Writes "type" from the owner node's type and typeModifier attributes, falling back to the item's
 * current values when an attribute is absent, then stores both through TypeUtils.
 */
package app.ui;

public class TypePropertySetter
  extends DiagramSyncer
{
  @Override
  protected void setPropertyValue(String element, ModelProperty value, Attribute property)
  {
    String propertyName = value.getName();
    if ("type".equals(propertyName))
    {
      DiagramNode2 target = property.getOwner();
      TypedItem item = (TypedItem)target.getResources();
      
      Attribute typeAttribute = target.findAttribute("type");
      // E.g. a type attribute "int" with no typeModifier attribute keeps the item's current
      // modifier.
      String type;
      if (typeAttribute == null) {
        type = item.getTypeName();
      } else {
        type = typeAttribute.getValue();
      }
      Attribute modifierAttribute = target.findAttribute("typeModifier");
      String typeModifier;
      if (modifierAttribute == null) {
        typeModifier = item.getTypeModifier();
      } else {
        typeModifier = modifierAttribute.getValue();
      }
      TypeUtils.setType(item, type, typeModifier);
    }
    else
    {
      super.setPropertyValue(element, value, property);
    }
  }
}

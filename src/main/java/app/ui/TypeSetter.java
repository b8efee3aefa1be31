/*
 * Rebuilds a TypeElement's type when the "type" property is set. It combines the node's "type" and
 * "typeModifier" attributes into one TypeUtil.update call; other properties use DiagramSyncer.
 */
package app.ui;

public class TypeSetter extends DiagramSyncer {
    public TypeSetter() {
        super();
    }

    protected void setPropertyValue(String value, ModelProperty mp, Attribute attribute) {
        String id = mp.getName();
        if ("type".equals(id)) {
        	DiagramNode2 item = attribute.getOwner();
            TypeElement element = (TypeElement)item.getResources();
            // The passed value is not used here: the name comes from the node's "type" attribute,
            // or from the element's default name when the node has no such attribute.
            Attribute substitute = item.findAttribute("type");
            String name = null;
            if (substitute == null) {
                name = element.getDefaultName();
            } 
            else {
                name = substitute.getValue();
            }
            String typeModifier = null;
            // The modifier follows the same rule, using the "typeModifier" attribute or else the
            // element's default modifier.
            substitute = item.findAttribute("typeModifier");
            if (substitute == null) {
                typeModifier = element.getDefaultModifier();
            }
            else {
                typeModifier = substitute.getValue();
            }
            TypeUtil.update(element, name, typeModifier, "type");
        }
        else super.setPropertyValue(value, mp, attribute);
    }

}

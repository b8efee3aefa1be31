/*
 * Reads the "type" key through TypeUtil.readValue on the element's "type" property; every other
 * key uses ModelComparer.
 */
package app.ui;

/**
 * Column presenting the type property in type name format
 */
public class TypeNameMapper extends ModelComparer {
    public TypeNameMapper() {
        super();
    }
    
    protected String getPropertyValue(Attribute attribute, ModelElement element, 
                                      String keyName, ModelSession ms) {
        // The branch is chosen by the attribute's lookup key, not by the keyName argument.
        String key = attribute.getLookupKey();
        if ("type".equals(key)) {
            return TypeUtil.readValue(element, "type");
        }
        else {
            return super.getPropertyValue(attribute, element, keyName, ms);
        }
    }

}

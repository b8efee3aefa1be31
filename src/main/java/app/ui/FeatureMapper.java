/*
 * Reads column values as ModelComparer does, except that the "feature" key is shown as the display
 * name of the element the Feature references, or null when it references none.
 */
package app.ui;

public class FeatureMapper extends ModelComparer {

    protected String getPropertyValue(Attribute attribute,
                                      ModelElement element,
                                      String keyName, ModelSession ms) {
        
        String key = attribute.getLookupKey();
        if ("feature".equals(key)) {
            // For this key the element must be a Feature.
            ModelElement matrixItemReferenced = ((Feature)element).getReferencedItem();
            return matrixItemReferenced == null ? null
                : NameUtils.displayName((DisplayableElement)matrixItemReferenced, getContext());
        }
        return super.getPropertyValue(attribute, element, keyName, ms);
    }
}

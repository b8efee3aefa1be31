/*
 * Stores the "kind" property by converting the column text to an integer with KindUtil and setting
 * it on an IntegerProperty. Other properties use DiagramSyncer.
 */
package app.ui;

/**
 * Kind column to store integer kind.
 */
public class KindSetter extends DiagramSyncer {
    public KindSetter() {
    }

    protected void setPropertyValue(String value, ModelProperty mp, Attribute attribute) {
        String id = mp.getName();
        
        if ("kind".equals(id)) {
            int kindValue = KindUtil.fromLabel(value);
            // The property named "kind" must be an IntegerProperty.
            IntegerProperty property = (IntegerProperty)mp;
            property.setValue(kindValue);
        }
        else super.setPropertyValue(value, mp, attribute);
    }

}

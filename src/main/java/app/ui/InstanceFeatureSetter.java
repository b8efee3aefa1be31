/*
 * Writes the "feature" property of a node whose parent node is backed by an InstanceSpecification.
 * It resolves the entered text to one of that specification's feature references. Other
 * properties, and feature values left unmatched, go to DiagramSyncer.
 */
package app.ui;

import java.util.Iterator;

public class InstanceFeatureSetter extends DiagramSyncer {

    protected void setPropertyValue(String key, ModelProperty mp, Attribute attribute) {
        String id = mp.getName();
        // Becomes true only when a referenced element matched. While it is false, the inherited
        // setter runs at the end, even after the value was set to null below.
        boolean setValueDone = false;

        if ("feature".equals(id)) {
            DiagramNode2 parentNode = attribute.getOwner().getParent();
            if (parentNode != null) {
                ModelElement slot = parentNode.getResources();
                // The parent's element must report model type "InstanceSpecification"; otherwise
                // nothing is set in this branch.
                if (slot != null && "InstanceSpecification".equals(slot.getModelType())) {
                    ModelElement value = null;
                    
                    String val = attribute.getValue();
                    if (val != null && !val.trim().equals("")) {
                        // The key looked up for the text may be null, in which case only
                        // plain-name matching can succeed in the first pass.
                        String valId = getIdIndex().getKeyForName(val);
                        ElementCollection featureReferences = ((InstanceSpecification)slot).getFeatureReferences();
                        if (featureReferences != null && !featureReferences.isMetaModelElementEmpty()) {
                            // look for id match
                            int size = featureReferences.metaModelElementCount();
                            // First pass: an element matches when its resolved id equals that key
                            // or its plain name equals the text. Both loops stop at the first
                            // match.
                            for (int index = 0; index < size && !setValueDone; index++) {
                                MetaModelElement group = featureReferences.getMetaModelElementAt(index);
                                for (Iterator i = group.childIterator(); i.hasNext();) {
                                    ModelElement element = (ModelElement)i.next();
                                    if ((valId != null 
                                        && valId.equals(resolveId(element.getId())))
                                        || val.equals(element.getName())) {
                                        setValueDone = true;
                                        value = element;
                                        break;
                                    }
                                }
                            }
                            // Second pass, run only when the first pass found nothing: the text is
                            // compared with each element's display name instead.
                            if (!setValueDone) {
                                for (int index = 0; index < size && !setValueDone; index++) {
                                    MetaModelElement group = featureReferences.getMetaModelElementAt(index);
                                    for (Iterator i = group.childIterator(); i.hasNext();) {
                                        ModelElement element = (ModelElement)i.next();
                                        // Each candidate must be a MatrixItem for this cast.
                                        if (val.equals(NameUtils.displayName((MatrixItem)element, getIdIndex()))) {
                                            setValueDone = true;
                                            value = element;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs for any InstanceSpecification parent, so blank or unmatched text stores
                    // null before the fallback below.
                    mp.setValueFromObject(value);
                }
            }
        }        
        if (!setValueDone) {
            super.setPropertyValue(key, mp, attribute);
        }
    }
}

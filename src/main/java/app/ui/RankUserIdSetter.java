/*
 * Sets the "rank" and "userID" properties of a requirement from column text; all other properties
 * go to DiagramSyncer.
 */
package app.ui;

/**
 * Update Requirement model element <br>
 */
public class RankUserIdSetter extends DiagramSyncer {
    protected void setPropertyValue(String key, ModelProperty mp, Attribute attribute) {
        String id = mp.getName();
        if ("rank".equals(id)) {
            // A null text leaves the rank unchanged; otherwise RankUtil computes the rank from the
            // requirement and the text.
            if (key != null) {
                FeatureType requirement = (FeatureType)mp.getModelPropertyOwner();
                requirement.setRank(RankUtil.getRank(requirement, key));
            }
        }
        else if ("userID".equals(id)) {
            ModelElement requirement = (ModelElement)mp.getModelPropertyOwner();
            // With no text, an enabled context on an 'A' sub-kind node unregisters the element
            // when NameFormatter produces no name. In every other case, including any non-null
            // text, the name is updated and the id is remembered.
            if (key == null) { 
                if (getContext().isEnabled() && attribute.getOwner().getSubKind() == 'A') { 
                    // NameFormatter.init is called before each use of NameFormatter in this
                    // method.
                    NameFormatter.init(); 
                    if(NameFormatter.formatName(requirement) == null) { 
                        ModelSynchronizer.unregisterElement(requirement);
                    } 
            
                } else {
                    NameFormatter.init();
                    NameFormatter.update(requirement, key, true);
                    ModelSynchronizer.rememberId(requirement);
                }
            
            } else { 
                NameFormatter.init(); 
                NameFormatter.update(requirement, key, true); 
                ModelSynchronizer.rememberId(requirement);
            } 
        }
        else super.setPropertyValue(key, mp, attribute);
    }
      
}

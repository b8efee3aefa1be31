/*
 * Reads requirement columns. Core keys such as name, stereotypes and documentation are read by
 * ModelComparer; any other key is treated as a tagged value of the requirement and formatted
 * according to its attribute.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class StereotypeMapper extends ModelComparer {
   private static Map typeMap = new HashMap();
   static {
       typeMap.put("Type", "stereotypes");
   }
  public StereotypeMapper() {
      super();
  }

  protected Map getPropertyMap() {
      return typeMap;
  }
  protected String getPropertyValue(Attribute attribute, 
                                    ModelElement requirement, 
                                    String keyName, ModelSession ms) {
      String key = attribute.getLookupKey();
      // These keys, plus the special ones, are read by the base class; every other key is a tagged
      // value.
      if ("Model ID".equals(key)
          || "name".equals(key)
          || "stereotypes".equals(key)
          || "userID".equals(key)
          || "documentation".equals(key)
          || "transitFrom".equals(key)
          || "transitTo".equals(key)
          || SpecialProperty.isSpecial(key)) {
          return super.getPropertyValue(attribute, requirement, keyName, ms);
      }
      Requirement r = (Requirement)requirement;
      // A requirement without a folder yields null for every tagged value.
      if (r.getFolder() == null) return null;
      String tagName = attribute.getQualifiedName();
      String contextName = null;
      String name = tagName;
      // When splitName returns a pair, it supplies the name and the context name; when it returns
      // null, the whole qualified name is used and the context stays null.
      String[] resolution = TaggedValueUtil.splitName(tagName);
      if (resolution != null) {
          name = resolution[0];
          contextName = resolution[1];
      }
      ModelAttribute ma = TaggedValueUtil.findAttribute(r, name, contextName);
      if (ma != null) {
          // check for non basic types
          if (TaggedValueUtil.isReference(r, ma)) {
              return ElementHelper.formatValue(r);
          }
          
          if(TaggedValueUtil.isCollection(r, ma)) {
               NameFormatter.init(); 
             return NameFormatter.formatName(r); 
         }
        return ColorUtil.format(ma.getKind(),
                     ma, ms);
      }
      // No matching attribute yields null.
      return null;
  }  
}

/*
 * Routes the "aliases" property to the inherited multi-value setter, using AliasElement and the
 * "Alias" tag, and logs instantiation or access failures. Every other property goes to the
 * inherited setPropertyValue.
 */
package app.ui;

public class AliasAwareMerger extends DiagramSyncer {
  @Override
  protected void setPropertyValue(String elementType,
                                  ModelProperty prop,
                                  Attribute attr) {
    String propName = prop.getName();
    if ("aliases".equals(propName)) {
      try {
        super.setMultiValue(elementType,
                            (MultiReferenceNameProperty) prop, attr, AliasElement.class,
                            "Alias");
      }
      catch (InstantiationException ex) {
        Logger.log(ex);
      }
      catch (IllegalAccessException ex) {
        Logger.log(ex);
      }

    }
    else {
      super.setPropertyValue(elementType, prop, attr);
    }
  }
}

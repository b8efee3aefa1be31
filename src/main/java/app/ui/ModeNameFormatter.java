/*
 * Renders a ModeOwner's numeric mode as a name through ModeNames; other attributes use the base
 * lookup.
 */
package app.ui;

public class ModeNameFormatter extends ModelComparer
{
  protected String getPropertyValue(Attribute attribute,
      ModelElement metaModelElement, String id, ModelSession session)
  {
    String name = attribute.getLookupKey();

    // The cast runs before the name check, so every element passed here must be a ModeOwner.
    ModeOwner association = (ModeOwner) metaModelElement;

    if ("mode".equals(name))
    {
      return ModeNames.toName(
          association.getMode());
    }
    else
    {
      return super.getPropertyValue(attribute, metaModelElement, id,
          session);
    }
  }
}

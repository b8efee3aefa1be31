/*
 * Overrides the inherited property read so the "aggregation" lookup key returns the target
 * Association's aggregation as text; all other keys go to the superclass.
 */
package app.ui;

public class AggregationPropertyResolver
  extends ModelComparer
{
  @Override
  protected String getPropertyValue(Attribute attribute, ModelElement target, String defaultValue, ModelSession model)
  {
    String lookupKey = attribute.getLookupKey();
    if ("aggregation".equals(lookupKey))
    {
      Association association = (Association)target;
      
		return NameUtils.toText(association.getAggregation());
    }
    return super.getPropertyValue(attribute, target, defaultValue, model);
  }
}

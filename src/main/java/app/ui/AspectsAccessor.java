/*
 * Exposes the model's aspects as a NamedValue, so the panel's syncField can compare, record and
 * store them.
 */
package app.ui;

class AspectsAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  AspectsAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getAspects();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setAspects(name);
  }
  
  public String getDescription() {
    // Property name used in the recorded PropertyChange.
    return "viewpointAspects";
  }
}

/*
 * Exposes the model's purpose as a NamedValue, so the panel's syncField can compare, record and
 * store it.
 */
package app.ui;

class PurposeAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  PurposeAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getPurpose();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setPurpose(name);
  }
  
  public String getDescription() {
    // Property name used in the recorded PropertyChange.
    return "viewpointPurpose";
  }
}

/*
 * Exposes the model's stakeholders as a NamedValue, so the panel's syncField can compare, record
 * and store them.
 */
package app.ui;

class StakeholdersAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  StakeholdersAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getStakeholders();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setStakeholders(name);
  }
  
  public String getDescription() {
    // Property name given to PropertyChange when the panel records this value for undo.
    return "viewpointStakeholders";
  }
}

/*
 * Exposes the model's viewpoint name as a NamedValue. applyChanges syncs it first and passes null
 * for the unspecified entry.
 */
package app.ui;

class ViewpointNameAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  ViewpointNameAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getViewpointName();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setViewpointName(name);
  }
  
  public String getDescription() {
    // Property name used in the recorded PropertyChange.
    return "viewpointName";
  }
}

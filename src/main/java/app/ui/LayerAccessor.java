/*
 * Exposes the model's layer as a NamedValue, so the panel's syncField can compare, record and
 * store it.
 */
package app.ui;

class LayerAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  LayerAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getLayer();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setLayer(name);
  }
  
  public String getDescription() {
    // Property name used in the recorded PropertyChange.
    return "viewpointLayer";
  }
}

/*
 * Lets the properties panel read and write the model's abstraction level through the generic
 * NamedValue interface.
 */
package app.ui;

class AbstractionLevelAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  AbstractionLevelAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getAbstractionLevel();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setAbstractionLevel(name);
  }
  
  public String getDescription() {
    // Property name given to PropertyChange when the panel records this value for undo.
    return "viewpointAbstractionLevel";
  }
}

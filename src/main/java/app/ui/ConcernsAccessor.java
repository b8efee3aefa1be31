/*
 * Exposes the model's concerns as a NamedValue, so the panel's syncField can compare, record and
 * store them.
 */
package app.ui;

class ConcernsAccessor implements NamedValue
{
  final ViewpointPropertiesPanel panel;
  
  ConcernsAccessor(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public String getName() {
    return ((ViewpointModel)this.panel.model).getConcerns();
  }
  
  public void setName(String name) {
    ((ViewpointModel)this.panel.model).setConcerns(name);
  }
  
  public String getDescription() {
    // Property name used in the recorded PropertyChange.
    return "viewpointConcerns";
  }
}

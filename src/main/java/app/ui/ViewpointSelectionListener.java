/*
 * Reacts to every item event of the viewpoint combo by reading its current selection. A preset
 * entry becomes the panel's selectedViewpoint, and its lists go to the fields: the qualities go to
 * the abstraction field, the activities to the purpose field, and each other list to the field of
 * the same name. Text typed into the combo leaves the fields unchanged.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewpointSelectionListener
  implements ItemListener
{
  final ViewpointPropertiesPanel panel;
  
  ViewpointSelectionListener(ViewpointPropertiesPanel panel)
  {
    this.panel = panel;
  }
  
  public void itemStateChanged(ItemEvent event) {
    boolean process = true;
    if ((!this.panel.updating) && 
      (this.panel.selectedViewpoint != null)) {}
    if (process) {
      Object value = this.panel.viewpointCombo.getSelectedItem();
      // an empty selection falls back to the unspecified viewpoint
      if ((value == null) || (
        ((value instanceof String)) && (((String)value).length() == 0))) {
        value = this.panel.customViewpoint;
      }
      // Non-empty typed text is a String, so it skips this branch.
      if ((value instanceof ChoiceItem)) {
        value = ((ChoiceItem)value).getValue();
        this.panel.selectedViewpoint = ((ViewpointBase)value);
        this.panel.abstractionField.setItems(this.panel.selectedViewpoint.getQualities());
        this.panel.aspectsField.setItems(this.panel.selectedViewpoint.getAspects());
        this.panel.concernsField.setItems(this.panel.selectedViewpoint.getConcerns());
        this.panel.layerField.setItems(this.panel.selectedViewpoint.getLayers());
        this.panel.purposeField.setItems(this.panel.selectedViewpoint.getActivities());
        this.panel.stakeholdersField.setItems(this.panel.selectedViewpoint.getStakeholders());
      }
    }
  }
}

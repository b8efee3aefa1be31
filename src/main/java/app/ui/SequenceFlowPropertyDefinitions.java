/*
 * Builds a new property tree for a sequence flow on each call, with nothing cached or shared
 * between calls. The tree is one group holding two integer-choice properties. Each property
 * carries a nested pair of definitions whose name, classes and label are all null.
 */
package app.ui;

public class SequenceFlowPropertyDefinitions implements PropertyDefinitionProvider {

  /**
   * Nodes are configured first and attached bottom-up, so each child chain is complete before it
   * joins its parent.
   */
  public PropertyDefinitionGroup getPropertyDefinitions() {
    PropertyDefinitionGroup propertyDefinition1 = new PropertyDefinitionGroup(
        "BPSequenceFlow", (String) null, "ModelPopupMenuProcessor");
    PropertyDefinition propertyDefinition2 = new PropertyDefinition(
        "conditionType", "IntSelectionPropertyMenuItem");
    propertyDefinition2.setProcessorClass((String) null);
    propertyDefinition2.setMenuItemClass("IntSelectionPropertyMenuItem");
    // Items are comma-separated label=value pairs, so choosing "Timeout" selects the integer 3.
    propertyDefinition2.setAttribute("items", "None=0,Expression=1,Default=2,Timeout=3");
    propertyDefinition2.setLabel("Condition Type");
    PropertyDefinition propertyDefinition4 = new PropertyDefinition((String) null, (String) null);
    propertyDefinition4.setProcessorClass((String) null);
    propertyDefinition4.setMenuItemClass((String) null);
    propertyDefinition4.setLabel((String) null);
    PropertyDefinition propertyDefinition5 = new PropertyDefinition(
        (String) null, (String) null);
    propertyDefinition5.setProcessorClass((String) null);
    propertyDefinition5.setMenuItemClass((String) null);
    propertyDefinition5.setLabel((String) null);
    // The resulting chain is group, then conditionType, then propertyDefinition4, then
    // propertyDefinition5.
    propertyDefinition4.addChild(propertyDefinition5);
    propertyDefinition2.addChild(propertyDefinition4);
    propertyDefinition1.addChild(propertyDefinition2);
    PropertyDefinition propertyDefinition6 = new PropertyDefinition(
        "immediate", "IntSelectionPropertyMenuItem");
    propertyDefinition6.setProcessorClass((String) null);
    propertyDefinition6.setMenuItemClass("IntSelectionPropertyMenuItem");
    // The items use the same label=value format: "False" maps to 2, and 0 stands for unspecified.
    propertyDefinition6.setAttribute("items",
        "Unspecified=0,True=1,False=2");
    propertyDefinition6.setLabel("Immediate");
    PropertyDefinition propertyDefinition8 = new PropertyDefinition((String) null,
        (String) null);
    propertyDefinition8.setProcessorClass((String) null);
    propertyDefinition8.setMenuItemClass((String) null);
    propertyDefinition8.setLabel((String) null);
    PropertyDefinition propertyDefinition9 = new PropertyDefinition(
        (String) null, (String) null);
    propertyDefinition9.setProcessorClass((String) null);
    propertyDefinition9.setMenuItemClass((String) null);
    propertyDefinition9.setLabel((String) null);
    propertyDefinition8.addChild(propertyDefinition9);
    propertyDefinition6.addChild(propertyDefinition8);
    // The immediate property is added after conditionType, completing the group before it is
    // returned.
    propertyDefinition1.addChild(propertyDefinition6);
    return propertyDefinition1;
  }

}

/*
 * Defines a preset viewpoint entry for the panel's combo, built by translating a name and several
 * comma lists. When this entry is selected, the lists are handed to the panel's fields.
 */
package app.ui;

class ApplicationUsageViewpoint extends ViewpointBase
{
  final ViewpointPropertiesPanel panel;
  
  ApplicationUsageViewpoint(ViewpointPropertiesPanel panel)
  {
    super(panel);
    
    this.panel = panel;
    Translator translator = Translator.getInstance();
    setName(translator.translate("Application Usage Viewpoint"));
    setStakeholders(this.panel.splitCommaListPublic(translator.translate("Enterprise architects, Process architects, Application architects, Operational managers")));
    




    setConcerns(this.panel.splitCommaListPublic(translator.translate("Consistency and completeness, Reduction of complexity")));
    




    setActivities(this.panel.splitCommaListPublic(translator.translate("Designing, Deciding")));
    
    setQualities(this.panel.splitCommaListPublic(translator.translate("Coherence")));
    
    // Gives two layer entries, "Business layer" and "Application layer".
    setLayers(this.panel.splitCommaListPublic(translator.translate("Business layer, Application layer")));
    
    setAspects(this.panel.splitCommaListPublic(translator.translate("Behavior, Structure")));
  }
}

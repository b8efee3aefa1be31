/*
 * Defines a preset viewpoint offered in the panel's combo. The constructor translates its name and
 * each comma-separated list, and the panel's splitter turns every list into an array of trimmed
 * entries.
 */
package app.ui;

class ApplicationStructureViewpoint extends ViewpointBase
{
  final ViewpointPropertiesPanel panel;
  
  ApplicationStructureViewpoint(ViewpointPropertiesPanel panel)
  {
    super(panel);
    
    this.panel = panel;
    Translator translator = Translator.getInstance();
    setName(translator.translate("Application Structure Viewpoint"));
    setStakeholders(this.panel.splitCommaListPublic(translator.translate("Enterprise architects, Process architects, Application architects, Domain architects")));
    







    setConcerns(this.panel.splitCommaListPublic(translator.translate("Application structure, Consistency and completeness, Reduction of complexity")));
    






    // A list with no comma becomes a one-element array, here just "Designing".
    setActivities(this.panel.splitCommaListPublic(translator.translate("Designing")));
    
    setQualities(this.panel.splitCommaListPublic(translator.translate("Details")));
    
    setLayers(this.panel.splitCommaListPublic(translator.translate("Application layer")));
    
    setAspects(this.panel.splitCommaListPublic(translator.translate("Structure, Information")));
  }
}

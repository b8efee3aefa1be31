/*
 * Defines a preset viewpoint for the panel's combo. The constructor sets a translated name and
 * fills each list property by translating a comma-separated string and splitting it through the
 * panel.
 */
package app.ui;

class ApplicationCooperationViewpoint extends ViewpointBase
{
  final ViewpointPropertiesPanel panel;
  
  ApplicationCooperationViewpoint(ViewpointPropertiesPanel panel)
  {
    super(panel);
    
    this.panel = panel;
    Translator translator = Translator.getInstance();
    setName(translator.translate("Application Co-operation Viewpoint"));
    setStakeholders(this.panel.splitCommaListPublic(translator.translate("Enterprise architects, Process architects, Application architects, Domain architects")));
    







    // The slash in "Orchestration/choreography of services" does not separate entries, so this
    // gives four concerns.
    setConcerns(this.panel.splitCommaListPublic(translator.translate("Relations and dependencies between applications, Orchestration/choreography of services, Consistency and completeness, Reduction of complexity")));
    





    setActivities(this.panel.splitCommaListPublic(translator.translate("Designing")));
    
    setQualities(this.panel.splitCommaListPublic(translator.translate("Coherence, Details")));
    
    setLayers(this.panel.splitCommaListPublic(translator.translate("Application layer")));
    
    setAspects(this.panel.splitCommaListPublic(translator.translate("Behavior, Structure")));
  }
}

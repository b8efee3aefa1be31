/*
 * Defines a preset viewpoint entry for the panel's combo. Its translated name labels the entry and
 * is matched against the model's stored name. The panel's splitter turns each translated comma
 * list into trimmed strings.
 */
package app.ui;

class ApplicationBehaviorViewpoint extends ViewpointBase
{
  final ViewpointPropertiesPanel panel;
  
  ApplicationBehaviorViewpoint(ViewpointPropertiesPanel panel)
  {
    super(panel);
    
    this.panel = panel;
    Translator translator = Translator.getInstance();
    setName(translator.translate("Application Behavior Viewpoint"));
    setStakeholders(this.panel.splitCommaListPublic(translator.translate("Enterprise architects, Process architects, Application architects, Domain architects")));
    






    setConcerns(this.panel.splitCommaListPublic(translator.translate("Structure, Relations and dependencies between applications, Consistency and completeness, Reduction of complexity")));
    










    setActivities(this.panel.splitCommaListPublic(translator.translate("Designing")));
    
    // Splits into two entries, "Coherence" and "Details", and the space after the comma is
    // trimmed.
    setQualities(this.panel.splitCommaListPublic(translator.translate("Coherence, Details")));
    
    setLayers(this.panel.splitCommaListPublic(translator.translate("Application layer")));
    
    setAspects(this.panel.splitCommaListPublic(translator.translate("Information, Behavior, Structure")));
  }
}

/*
 * Defines a preset viewpoint for the panel's combo. Its translated name and comma lists are set
 * once, in the constructor, and the panel splits the lists into trimmed strings.
 */
package app.ui;

class BusinessFunctionViewpoint extends ViewpointBase
{
  final ViewpointPropertiesPanel panel;
  
  BusinessFunctionViewpoint(ViewpointPropertiesPanel panel)
  {
    super(panel);
    
    this.panel = panel;
    Translator translator = Translator.getInstance();
    setName(translator.translate("Business Function Viewpoint"));
    setStakeholders(this.panel.splitCommaListPublic(translator.translate("Enterprise architects, Process architects, Domain architects")));
    






    // Splits into three entries, and the splitter trims the space after each comma.
    setConcerns(this.panel.splitCommaListPublic(translator.translate("Identification of competencies, Identification of main activities, Reduction of complexity")));
    





    setActivities(this.panel.splitCommaListPublic(translator.translate("Designing")));
    
    setQualities(this.panel.splitCommaListPublic(translator.translate("Coherence")));
    
    setLayers(this.panel.splitCommaListPublic(translator.translate("Business layer")));
    
    setAspects(this.panel.splitCommaListPublic(translator.translate("Behavior, Structure")));
  }
}

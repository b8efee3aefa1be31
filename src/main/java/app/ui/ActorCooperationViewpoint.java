/*
 * Defines a preset viewpoint for the panel's combo. The constructor sets a translated name and
 * translated comma lists, and the panel splits each list into trimmed entries. The name labels the
 * combo entry, and the lists go to the panel's fields when this entry is chosen.
 */
package app.ui;

class ActorCooperationViewpoint extends ViewpointBase
{
  final ViewpointPropertiesPanel panel;
  
  ActorCooperationViewpoint(ViewpointPropertiesPanel panel)
  {
    super(panel);
    
    this.panel = panel;
    Translator translator = Translator.getInstance();
    setName(translator.translate("Actor Co-operation Viewpoint"));
    setStakeholders(this.panel.splitCommaListPublic(translator.translate("Enterprise architects, Process architects, Domain architects")));
    




    setConcerns(this.panel.splitCommaListPublic(translator.translate("Relations of actors with their environment")));
    
    setActivities(this.panel.splitCommaListPublic(translator.translate("Designing, Deciding, Informing")));
    
    setQualities(this.panel.splitCommaListPublic(translator.translate("Detail")));
    
    // The text has no comma, so it stays one entry: "Business layer (Application layer)".
    setLayers(this.panel.splitCommaListPublic(translator.translate("Business layer (Application layer)")));
    
    setAspects(this.panel.splitCommaListPublic(translator.translate("Structure, Behavior")));
  }
}

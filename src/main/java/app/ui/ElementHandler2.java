/*
 * Declares the callbacks a handler gets for a diagram node, its relations, children, properties
 * and named values. It also declares the setters that HandlerFactory calls to hand over settings,
 * elements, name index and visibility state.
 */
package app.ui;

public interface ElementHandler2 {

  public void processElement(DiagramNode2 node, ModelSession msm);
  
  public void processRelation(DiagramNode2 node, ModelSession msm);
  
  public void finishElement(DiagramNode2 node, ModelSession msm);
  
  public void processChildren(DiagramNode2 node, ModelSession msm);
  
  public void processProperty(Attribute attr, ModelSession msm);
  
  public void processNamedValue(String typeString,
      DiagramNode2 scopeElem, ModelSession msm);
  
  public void setOptions(ImportSettings opts);

  public void setElements(DiagramNode2[] elements);

  public void setContext(NameIndex context);
  
  public void setState(NodeVisibility notExpanded);
}

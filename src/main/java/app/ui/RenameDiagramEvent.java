/*
 * Carries a diagram id and its new name in a RENAME_DIAGRAM event. Both are fixed at construction,
 * and the name is stored as given, even if it is null.
 */
package app.ui;

public class RenameDiagramEvent extends UiEvent {

  private int diagramId;
  private String name;

  public RenameDiagramEvent(int diagramId, String name) {
    super();
    this.diagramId = diagramId;
    this.name = name;
  }

  public int getDiagramId() {
    return diagramId;
  }

  public String getName() {
    return name;
  }

  public String getEventName() {
    return "RENAME_DIAGRAM";
  }

  public void consume() {
  }

  public void finish() {
  }
}

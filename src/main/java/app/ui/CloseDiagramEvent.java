/*
 * Carries the id of a diagram to close in a CLOSE_DIAGRAM event; the id is fixed at construction.
 */
package app.ui;

public class CloseDiagramEvent extends UiEvent {

  private int diagramId;

  public CloseDiagramEvent(int diagramId) {
    super();
    this.diagramId = diagramId;
  }

  public String getEventName() {
    return "CLOSE_DIAGRAM";
  }

  public void consume() {
  }

  public void finish() {
  }

  public int getDiagramId() {
    return diagramId;
  }
}

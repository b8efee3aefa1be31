/*
 * Carries the id of a diagram to open and its zoom factor in an OPEN_DIAGRAM event. Both are fixed
 * at construction, and consume and finish do nothing.
 */
package app.ui;

public class OpenDiagramEvent extends UiEvent {

  private int diagramId;
  private double zoom;

  public OpenDiagramEvent(int diagramId, double zoom) {
    super();
    this.diagramId = diagramId;
    this.zoom = zoom;
  }

  public String getEventName() {
    return "OPEN_DIAGRAM";
  }

  public void consume() {
  }

  public void finish() {
  }

  public int getDiagramId() {
    return diagramId;
  }

  public double getZoom() {
    return zoom;
  }
}

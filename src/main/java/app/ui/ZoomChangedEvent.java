/*
 * Carries a zoom id and a zoom scale in a ZOOM_CHANGED event. Both are zero until set, and
 * ZoomChangedCommand sends the scale on as a truncated whole percent.
 */
package app.ui;

public class ZoomChangedEvent extends UiEvent {

  private int zoomId;
  private double zoomScale;

  public ZoomChangedEvent() {
    super();
  }

  public void setZoomId(int zoomId) {
    this.zoomId = zoomId;
  }

  public int getZoomId() {
    return zoomId;
  }

  public void setZoomScale(double zoomScale) {
    this.zoomScale = zoomScale;
  }

  public double getZoomScale() {
    return zoomScale;
  }

  public String getEventName() {
    return "ZOOM_CHANGED";
  }

  public void consume() {
  }

  public void finish() {
  }
}

/*
 * Carries an updating flag in an UPDATING event. The flag is false until setUpdating is called,
 * and consume and finish do nothing.
 */
package app.ui;

public class UpdatingEvent extends UiEvent {

  private boolean updating;

  public UpdatingEvent() {
    super();
  }

  public void setUpdating(boolean updating) {
    this.updating = updating;
  }

  public boolean getUpdating() {
    return updating;
  }

  public String getEventName() {
    return "UPDATING";
  }

  public void consume() {
  }

  public void finish() {
  }
}

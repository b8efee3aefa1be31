/*
 * A SHUTDOWN event that carries no data and whose consume and finish hooks do nothing.
 */
package app.ui;

public class ShutdownEvent extends UiEvent {

  public ShutdownEvent() {
    super();
  }

  public String getEventName() {
    return "SHUTDOWN";
  }

  public void consume() {
  }

  public void finish() {
  }
}

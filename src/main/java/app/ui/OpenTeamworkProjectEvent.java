/*
 * A notification carrying an enabled flag that is fixed at construction. Its event name is
 * OPEN_CURRENT_SELECTED_PROJECT_FOR_TEAMWORK, and consume and finish do nothing.
 */
package app.ui;

public class OpenTeamworkProjectEvent extends UiNotification {

  private boolean enabled;

  public OpenTeamworkProjectEvent(boolean aEnabled) {
    super();
    enabled = aEnabled;
  }

  public boolean getEnabled() {
    return enabled;
  }

  public String getEventName() {
    return "OPEN_CURRENT_SELECTED_PROJECT_FOR_TEAMWORK";
  }

  public void consume() {
  }

  public void finish() {
  }
}

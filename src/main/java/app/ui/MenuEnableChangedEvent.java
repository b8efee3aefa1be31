/*
 * A MENU_ENABLE_CHANGED notification that carries no data; consume and finish do nothing.
 */
package app.ui;

public class MenuEnableChangedEvent extends UiNotification {

  public MenuEnableChangedEvent() {
    super();
  }

  public String getEventName() {
    return "MENU_ENABLE_CHANGED";
  }

  public void consume() {
  }

  public void finish() {
  }
}

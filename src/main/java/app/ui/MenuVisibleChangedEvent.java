/*
 * A MENU_VISIBLE_CHANGED event that carries no data; consume and finish do nothing.
 */
package app.ui;

public class MenuVisibleChangedEvent extends UiEvent {

  public MenuVisibleChangedEvent() {
    super();
  }

  public String getEventName() {
    return "MENU_VISIBLE_CHANGED";
  }

  public void consume() {
  }

  public void finish() {
  }
}

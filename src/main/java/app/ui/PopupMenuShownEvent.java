/*
 * Carries a shown flag in a POPUP_MENU_SHOWN event. The flag is false until setShown is called,
 * and consume and finish do nothing.
 */
package app.ui;

public class PopupMenuShownEvent extends UiEvent {

  private boolean shown;

  public PopupMenuShownEvent() {
    super();
  }

  public void setShown(boolean shown) {
    this.shown = shown;
  }

  public boolean getShown() {
    return shown;
  }

  public String getEventName() {
    return "POPUP_MENU_SHOWN";
  }

  public void consume() {
  }

  public void finish() {
  }
}

/*
 * Carries a one-character view type, fixed at construction, in a SHOW_VIEW event; consume and
 * finish do nothing.
 */
package app.ui;

public class ShowViewEvent extends UiEvent {

  private char viewType;

  public ShowViewEvent(char viewType) {
    super();
    this.viewType = viewType;
  }

  public char getViewType() {
    return viewType;
  }

  public String getEventName() {
    return "SHOW_VIEW";
  }

  public void consume() {
  }

  public void finish() {
  }
}

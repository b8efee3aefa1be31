/*
 * Carries one blocked flag, false until setBlocked is called, in a BLOCK_UI event; consume and
 * finish do nothing.
 */
package app.ui;

public class BlockUiEvent extends UiEvent {

  private boolean blocked;

  public BlockUiEvent() {
    super();
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }

  public boolean getBlocked() {
    return blocked;
  }

  public String getEventName() {
    return "BLOCK_UI";
  }

  public void consume() {
  }

  public void finish() {
  }
}

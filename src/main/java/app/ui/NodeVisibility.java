package app.ui;

/**
 * Holds the expanded and hidden state that is passed to each handler.
 */
public class NodeVisibility {

  private boolean expanded;
  
  private boolean hidden;
  
  public NodeVisibility() {
  }
  
  public boolean getExpanded() {
    return expanded;
  }

  public void setExpanded(boolean b) {
    expanded = b;
  }
  
  public void setHidden(boolean b) {
    hidden = b;
  }
  
  public boolean getHidden() {
    return hidden;
  }

  /**
   * True when the ids of new rows left blank are left to the project (the hidden state).
   */
  public boolean isDefault() {
    return hidden;
  }

  public boolean isEnabled() {
    return hidden;
  }
}

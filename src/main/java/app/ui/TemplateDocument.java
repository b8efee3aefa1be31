package app.ui;

/**
 * A report template held as a tree of TemplateNode under one root.
 */
public class TemplateDocument {
  private TemplateNode root;

  public TemplateNode getRoot() {
    return root;
  }

  /**
   * Sets aRoot, or a deep copy of it when aCopy is true. With aReplace false a root already set is
   * kept.
   */
  public void setRoot(TemplateNode aRoot, boolean aCopy, boolean aReplace) {
    // A root already set wins unless aReplace is true; then aRoot is ignored and not copied.
    if (root != null && !aReplace) {
      return;
    }
    root = aCopy ? aRoot.copy(true) : aRoot;
  }
}

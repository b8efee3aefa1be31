package app.ui;

/**
 * A model template: a name and the template node it holds; toString gives the node as XML.
 */
public class ModelTemplate {
  private final String name;
  private final TemplateNode node;

  public ModelTemplate(String aName, TemplateNode aNode) {
    name = aName;
    node = aNode;
  }

  public String getName() {
    return name;
  }

  /**
   * This gives the template node as XML, not the name; getName gives the name.
   */
  public String toString() {
    return node.toString();
  }
}

/*
 * Describes a diagram to create in a CREATE_DIAGRAM event. Kind, name and scale are fixed at
 * construction. Position and z-order start at zero and can be set afterwards. consume and finish
 * do nothing.
 */
package app.ui;

public class CreateDiagramEvent extends UiEvent {

  private final String name;
  private final char kind;
  private final double scale;
  private int positionX;
  private int positionY;
  private int zIndex;

  /**
   * Kind comes before name in this parameter list, the reverse of the field order, so call sites
   * must pass them in this order.
   */
  public CreateDiagramEvent(char kind, String name, double scale) {
    super();
    this.kind = kind;
    this.name = name;
    this.scale = scale;
  }

  public String getEventName() {
    return "CREATE_DIAGRAM";
  }

  public void consume() {
  }

  public void finish() {
  }

  public String getName() {
    return name;
  }

  public char getKind() {
    return kind;
  }

  public double getScale() {
    return scale;
  }

  public void setPositionX(int positionX) {
    this.positionX = positionX;
  }

  public int getPositionX() {
    return positionX;
  }

  public void setPositionY(int positionY) {
    this.positionY = positionY;
  }

  public int getPositionY() {
    return positionY;
  }

  public void setZIndex(int zIndex) {
    this.zIndex = zIndex;
  }

  public int getZIndex() {
    return zIndex;
  }
}

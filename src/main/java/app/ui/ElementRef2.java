/*
 * Holds a matrix element with an optional target and lookup key; given a target, the key is the
 * target's id, otherwise the target is null.
 */
package app.ui;

public class ElementRef2 {
  public final MatrixItem element;
  public final MatrixItem target;
  public final String key;

  public ElementRef2(MatrixItem element) {
    this.element = element;
    target = null;
    key = null;
  }

  public ElementRef2(MatrixItem element, MatrixItem target) {
    this.element = element;
    this.target = target;
    key = target.getId();
  }

  public ElementRef2(MatrixItem element, String key) {
    this.element = element;
    target = null;
    this.key = key;
  }
}

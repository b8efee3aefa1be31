/*
 * Visitor with no store whose visit does nothing.
 */
package app.ui;

public class NullVisitor extends ModelVisitor {
  public NullVisitor() {
    super(null);
  }
  
  @Override
  public void visit(MatrixItem element, ReferenceIndex index) {
  }
}

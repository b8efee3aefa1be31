/*
 * Base for visitors that report a matrix item's references into a ReferenceIndex, sharing one
 * DiagramStore.
 */
package app.ui;

public abstract class ModelVisitor {
  private final DiagramStore repository;

  public ModelVisitor(DiagramStore repository) {
    this.repository = repository;
  }

  protected final DiagramStore getRepository() {
    return repository;
  }

  public abstract void visit(MatrixItem element, ReferenceIndex index);
}

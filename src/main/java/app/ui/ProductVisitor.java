package app.ui;

/**
 * Visits each entry of a ProductRegistry.
 */
public interface ProductVisitor {

    /**
     * Called once for each entry, with the registry that is being walked.
     */
    public void visit(ProductEntry entry, ProductRegistry registry);
}

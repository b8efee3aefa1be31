package app.ui;

/**
 * An entry of a ProductRegistry: the source element it was made for.
 */
public class ProductEntry {

    private final ProductSource source;

    public ProductEntry(ProductSource source) {
        this.source = source;
    }

    public ProductSource getSource() {
        return source;
    }

    /**
     * Hands this entry to the visitor.
     */
    public void accept(ProductVisitor pv, ProductRegistry registry) {
        // The registry is handed on as given; the entry does nothing else here.
        pv.visit(this, registry);
    }
}

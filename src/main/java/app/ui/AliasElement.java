package app.ui;

/**
 * The aliases of a glossary term, in order.
 */
public class AliasElement extends ElementCollection {
    /**
     * Holds nothing of its own; all behaviour comes from ElementCollection.
     */
    public AliasElement() {
    }
}

package app.ui;

/**
 * A feature of the product, as a wizard page lists it (BasePage.getFeatures).
 */
public interface Feature {
    /** The element the feature refers to, null for none. */
    ModelElement getReferencedItem();

}

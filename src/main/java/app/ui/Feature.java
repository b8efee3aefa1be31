package app.ui;

/**
 * A feature of the product, as a wizard page lists it (BasePage.getFeatures).
 */
public interface Feature {
}

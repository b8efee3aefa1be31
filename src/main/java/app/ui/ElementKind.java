package app.ui;

/**
 * Which elements a model element combo offers.
 */
public enum ElementKind {
    /** Any element of the project. */
    MODEL_ELEMENT
}

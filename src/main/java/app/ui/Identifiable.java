package app.ui;

/**
 * Something of the project known by its id: a model element or a diagram.
 */
public interface Identifiable {
    /**
     * The id this element or diagram is known by.
     */
    String getId();
}

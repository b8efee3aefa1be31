package app.ui;

/**
 * A reference to the model element a diagram stands for.
 */
public class ModelRef {

    /**
     * Set once by the constructor. Null is accepted and kept as given.
     */
    public final ModelElement element;

    public ModelRef(ModelElement element) {
        this.element = element;
    }
}

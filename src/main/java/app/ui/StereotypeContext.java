package app.ui;

/**
 * Where a stereotype action works: the element it applies to and the repository of the
 * project's stereotypes.
 */
public class StereotypeContext {
    /**
     * The element the action applies to; the session that holds the stereotypes is kept beside it.
     */
    private final ModelElement targetElement;

    private final ModelSession modelRepository;

    /**
     * Both values are stored as given, unchecked, and the final fields never change afterwards.
     */
    public StereotypeContext(ModelElement targetElement, ModelSession modelRepository) {
        this.targetElement = targetElement;
        this.modelRepository = modelRepository;
    }

    public ModelElement getTargetElement() {
        return targetElement;
    }

    public ModelSession getModelRepository() {
        return modelRepository;
    }
}

package app.ui;

/**
 * Base for tools that place instance specifications; configure tailors the tool to one classifier.
 */
public abstract class AbstractInstanceSpecTool extends AbstractPresentationTool {
    private PresentationFactory factory;

    public AbstractInstanceSpecTool(final PresentationFactory factory, final UmlAttribute type) {
        super(null, type);
        this.factory = factory;
    }

    protected PresentationFactory getFactory() {
        return factory;
    }

    /**
     * Configures this tool for the given classifier.
     *
     * @param cls classifier
     */
    public abstract void configure(final UmlClassifier cls);
}

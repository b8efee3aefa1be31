package app.ui;

/**
 * Makes the view element that shows a diagram element.
 */
public interface PresentationFactory {

    /**
     * One view element per call, for the given diagram element.
     */
    public ModelElement2 createPresentation(DiagramElement de);
}

package app.ui;

/**
 * The view of a note or comment shape: shown, but not what a viewer scrolls to first.
 */
public class AnnotationElement extends SvgBaseView {
    public AnnotationElement(Document2 shape) {
        // All view behaviour comes from SvgBaseView; this class adds no state.
        super(shape);
    }
}

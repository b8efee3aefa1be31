package app.ui;

/**
 * A view that draws its text in a colour of its own.
 */
public interface ColoredElement {
    /**
     * The source of the colour this view's text is drawn in.
     */
    ColorSource colorSource();
}

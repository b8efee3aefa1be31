package app.ui;

/**
 * The context of an element operation started in a diagram, where only packages and classes are
 * offered as new children.
 */
public interface DiagramContext extends ElementContext {
}

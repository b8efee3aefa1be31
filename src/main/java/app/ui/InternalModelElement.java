package app.ui;

/**
 * An element that belongs to another one's inner workings (an association end, a tagged value);
 * the model tree shows no node for it.
 */
public interface InternalModelElement {
}

package app.ui;

/**
 * An element that serves others (a stereotype); the model tree shows no node for it.
 */
public interface AuxiliaryModelElement {
}

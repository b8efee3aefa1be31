package app.ui;

/**
 * An element kept out of sight; the model tree shows no node for it.
 */
public interface HiddenModelElement {
}

package app.ui;

/**
 * An editor of a part of the model.
 */
public interface ModelEditor {
}

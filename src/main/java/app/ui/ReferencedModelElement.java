package app.ui;

/**
 * A matrix item of a referenced project that is read through its stored data (ElementInfo)
 * rather than as a loaded element.
 */
public interface ReferencedModelElement extends MatrixItem {
}

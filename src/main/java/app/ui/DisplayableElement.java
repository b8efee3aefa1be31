package app.ui;

/**
 * An element the Excel layout names by its display name ({@link NameUtils#displayName}).
 */
public interface DisplayableElement extends MatrixItem {
}

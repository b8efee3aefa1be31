package app.ui;

/**
 * Marker interface for element importers.
 */
public interface ImporterMarker {
}

package app.ui;

/**
 * Export rows of a "Artifact" element: its ID, name and documentation.
 */
public class ArtifactHandler extends AttributeHandler {
}

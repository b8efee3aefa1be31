package app.ui;

/**
 * Marks the importer of sequence diagrams.
 */
public interface SequenceDiagramSupport {
}

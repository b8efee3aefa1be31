package app.ui;

/**
 * A change of a diagram, handed to AbstractEditHandler.handleDiagramEvent. Nothing in the program reads a member of it.
 */
public class DiagramEvent {
}

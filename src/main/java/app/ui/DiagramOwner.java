/*
 * Pairs a diagram node with the project context that owns it.
 */
package app.ui;

public class DiagramOwner {

    public final ContentNode diagram;
    public final ProjectContext owner;

    public DiagramOwner(ContentNode diagram, ProjectContext owner) {
        this.diagram = diagram;
        this.owner = owner;
    }
}

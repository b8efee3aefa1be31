package app.ui;

/**
 * A communication diagram: an interaction diagram whose messages are drawn between the lifelines
 * themselves; its interaction has a frame too.
 */
public class CommunicationDiagram extends InteractionDiagram {

    /**
     * Adds no state of its own to InteractionDiagram.
     */
    public CommunicationDiagram() {
    }
}

package app.ui;

/**
 * A sequence diagram: its interaction is drawn in a frame, a content node made on first request
 * that belongs to the element the diagram belongs to.
 */
public class InteractionDiagram extends ContentNode {

    private ContentNode frame;

    public InteractionDiagram() {
    }

    /**
     * The frame; with create true it is made when there is none yet, otherwise null until then.
     */
    public ContentNode getFrame(boolean create) {
        // Made once, and later calls return the same frame.
        if (frame == null && create) {
            frame = new ContentNode();
            // The frame gets a fresh id and copies the diagram's name and parent model at
            // creation. Later changes to the diagram are not carried over.
            frame.attach(getSession(), ModelSession.nextId(), "InteractionFrame");
            frame.setName(getName());
            frame.setParentModel(getParentModel());
        }
        return frame;
    }
}

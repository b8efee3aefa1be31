package app.ui;

/**
 * The shape model of one end of a connector.
 */
public class EndpointShapeModel {

    /**
     * True for the connector's from end, false for its other end.
     */
    private final boolean fromEnd;

    public EndpointShapeModel(boolean fromEnd) {
        this.fromEnd = fromEnd;
    }

    public boolean isFromEnd() {
        return fromEnd;
    }
}

package app.ui;

/**
 * What a kind of diagram model, named by its model id, supports; only business process
 * diagrams can be simulated.
 */
public class ModelTypes {
    private final String id;

    private ModelTypes(String id) {
        this.id = id;
    }

    public static ModelTypes forId(String id) {
        return new ModelTypes(id);
    }

    public boolean supportsSimulation() {
        // This is an exact, case-sensitive match on the model id.
        return "BusinessProcessDiagram".equals(id);
    }
}

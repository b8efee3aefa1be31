package app.ui;

/**
 * A use case offered in the jump list, with the session (project) that holds it.
 */
public class UseCaseEntry {
    public final MatrixItem useCase;

    /**
     * The cell renderer compares this session to its own by identity.
     */
    public final ModelSession session;

    public UseCaseEntry(MatrixItem useCase, ModelSession session) {
        this.useCase = useCase;
        this.session = session;
    }
}

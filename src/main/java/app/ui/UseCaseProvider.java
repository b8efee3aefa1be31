package app.ui;

/**
 * The use cases a user may jump to.
 */
public interface UseCaseProvider {
    MatrixItem findByName(String useCaseName);

    MatrixItem[] getUseCases();

    /**
     * Pairs each use case with its session, for the jump list.
     */
    UseCaseEntry[] getUseCaseEntries();
}

package app.ui;

/**
 * Holds the text style (ModelRepository2) of a diagram's document.
 */
public class RepositoryHolder {
    /**
     * Made with the holder; every call returns this same one.
     */
    private final ModelRepository2 repository = new ModelRepository2();

    public ModelRepository2 repository() {
        return repository;
    }
}

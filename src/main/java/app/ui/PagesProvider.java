package app.ui;

/**
 * A SpecProvider under its other name: createPages gives the dialog as a PropertyPane.
 */
public interface PagesProvider extends SpecProvider {
    PropertyPane createPages();

    /**
     * Routes the SpecProvider method to createPages, so implementers provide only that.
     */
    default SpecDialog buildSpec() {
        return createPages();
    }
}

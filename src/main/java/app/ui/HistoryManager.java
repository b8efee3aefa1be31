package app.ui;

/**
 * The history of a project's property values, kept on the property store the project database
 * chose (the plain one, or the diff one when the project keeps a diff database).
 */
public class HistoryManager {

    private final PropertyStore propertyStore;

    public HistoryManager(PropertyStore propertyStore) {
        this.propertyStore = propertyStore;
    }
}

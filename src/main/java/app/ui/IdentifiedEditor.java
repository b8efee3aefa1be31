package app.ui;

/**
 * An editor known by an id.
 */
public interface IdentifiedEditor extends ModelEditor {
    /**
     * Same signature as Identifiable.getId, though this interface does not extend it.
     */
    String getId();
}

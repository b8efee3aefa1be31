package app.ui;

/**
 * An element known by a name and nickname, with its properties and the session that holds it.
 */
public interface NamedElement extends Identifiable {
    String getName();

    String getNickname();

    String getModelType();

    ModelProperty getModelPropertyByName(String name);

    ModelSession getModelRepository();

    /**
     * The element's designation: its documentation, plain and rich.
     */
    default NameValue getDesignation(String plain, String rich) {
        // Each call returns a new Designation of the two given texts.
        return new Designation(plain, rich);
    }
}

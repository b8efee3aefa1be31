package app.ui;

/**
 * An attribute of a CRC card. Its values are the model properties of the same names.
 */
public class CrcAttribute extends ModelElement {

    public CrcAttribute() {
    }

    public String getDescription() {
        // Read from the model on each call; nothing is cached.
        return getModelPropertyAsString("description");
    }
}

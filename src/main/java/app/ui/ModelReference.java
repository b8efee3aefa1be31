package app.ui;

/**
 * A reference to an element by its address ("type:id", see ModelElement.getAddress).
 */
public class ModelReference {
    private final String address;

    public ModelReference(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The id part of the address.
     */
    public String getElementId() {
        // With no colon, lastIndexOf gives -1 and the whole address is the id. "a:b:c" gives "c".
        return address == null ? null : address.substring(address.lastIndexOf(':') + 1);
    }

    public String toString() {
        return address;
    }
}

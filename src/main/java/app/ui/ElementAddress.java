package app.ui;

/**
 * The address of an element that may not be loaded ("type:id"); its key is the id part, the same
 * key a loaded element gives by its id.
 */
public class ElementAddress {
    final String address;

    public ElementAddress(String address) {
        this.address = address;
    }

    public String key() {
        // Without a colon lastIndexOf gives -1 and the whole address is the key; "a:b:c" gives
        // "c".
        return address == null ? null : address.substring(address.lastIndexOf(':') + 1);
    }

    public String toString() {
        return address;
    }
}

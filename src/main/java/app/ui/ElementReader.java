package app.ui;

/**
 * Reads stored diagrams back into a model session: finds the elements that stored references
 * name, by their addresses.
 */
public class ElementReader {
    private final ModelSession session;

    public ElementReader(ModelSession session) {
        this.session = session;
    }

    /**
     * The element at the given address (see ModelElement.getAddress), or null.
     */
    public ModelLink resolve(String address) {
        // The session does the lookup; the address is in the form ModelElement.getAddress gives.
        return session.resolve(address);
    }
}

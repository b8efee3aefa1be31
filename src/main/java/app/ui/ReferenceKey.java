package app.ui;

/**
 * Names a referenced element by its id.
 */
public class ReferenceKey {

    public final String id;

    public ReferenceKey(String id) {
        // The id is stored as given, and may be null.
        this.id = id;
    }
}

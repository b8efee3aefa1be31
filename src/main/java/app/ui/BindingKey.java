package app.ui;

/**
 * Names a binding: the key to notify and the end that must match, or null for none.
 */
public class BindingKey {

    /**
     * Both fields are final, so a key never changes once made.
     */
    public final String key;

    public final String role;

    public BindingKey(String key, String role) {
        this.key = key;
        this.role = role;
    }
}

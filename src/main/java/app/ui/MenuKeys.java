package app.ui;

/**
 * Names of popup menu entries: an entry is named by its group and its own key.
 */
public class MenuKeys {
    /**
     * Example: combine("Teamwork", "Commit") gives "Teamwork/Commit".
     */
    public static String combine(String group, String key) {
        return group + "/" + key;
    }
}

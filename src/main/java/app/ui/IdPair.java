package app.ui;

/**
 * A row key of the Excel export and the id of the element its rows show (a "System Data" row).
 */
public class IdPair {
    private final String key;
    private final String id;

    /**
     * Neither value is checked here; either may be null.
     */
    public IdPair(String key, String id) {
        this.key = key;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }
}

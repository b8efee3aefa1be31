package app.ui;

/**
 * A column of a RelationshipEditor's table: the property key it shows and its header text.
 */
public class Column {
    /**
     * The property key whose value the column shows; header is the title text above it.
     */
    private final String key;
    private final String header;

    public Column(String key, String header) {
        this.key = key;
        this.header = header;
    }

    public String getKey() {
        return key;
    }

    public String getHeader() {
        return header;
    }
}

package app.ui;

/**
 * An indicator drawn beside a shape of a published diagram (references, sub-diagrams,
 * transitors, documentation): its id, the area it belongs to and the script it runs.
 */
public class IndicatorEntry {
    public final String id;

    public final String area;

    public final String statement;

    /**
     * All three fields are final, so an entry never changes once made.
     */
    public IndicatorEntry(String id, String area, String statement) {
        this.id = id;
        this.area = area;
        this.statement = statement;
    }
}

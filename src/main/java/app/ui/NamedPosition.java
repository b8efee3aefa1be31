/*
 * An immutable pair of a group name and an index, which initialize copies into an importer.
 */
package app.ui;

public class NamedPosition {

    /**
     * Name of this position.
     */
    public final String name;
    /**
     * Position.
     */
    public final int position;

    public NamedPosition(String name, int position) {
        this.name = name;
        this.position = position;
    }

}

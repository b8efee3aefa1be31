package app.ui;

/**
 * The colours and resources of the program's own look and feel.
 */
public class Theme {

    private final String name;
    private final SystemColors systemColors;

    /**
     * Both are kept as given and never changed afterwards.
     */
    public Theme(String name, SystemColors systemColors) {
        this.name = name;
        this.systemColors = systemColors;
    }

    public String getName() {
        return name;
    }

    public SystemColors getSystemColors() {
        return systemColors;
    }
}

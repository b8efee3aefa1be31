package app.ui;

/**
 * A project's diagrams of one type.
 */
public class DiagramGroup {
    private final String name;

    private final ContentNode[] diagrams;

    public DiagramGroup(String name, ContentNode[] diagrams) {
        this.name = name;
        // The array is kept as given, not copied; later changes to it show here.
        this.diagrams = diagrams;
    }

    /**
     * The diagrams' type.
     */
    public String getName() {
        return name;
    }

    public ContentNode[] getDiagrams() {
        return diagrams;
    }
}

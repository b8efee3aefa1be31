package app.ui;

/**
 * A project link as a published page shows it: its name and its project's name as title.
 */
public class VpLink {
    private final String name;

    private final String title;

    public VpLink(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}

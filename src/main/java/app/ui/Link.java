package app.ui;

/**
 * A link to a published page.
 */
public class Link {
    /**
     * Set once at construction and never changed.
     */
    private final String href;

    public Link(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}

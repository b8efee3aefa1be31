package app.ui;

/**
 * The address a link on a published page leads to.
 */
public class UrlResult {
    /**
     * Set once and never changed.
     */
    private final String url;

    public UrlResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

package app.ui;

/**
 * A link of styled text to an address: "ADDRESS" or "ADDRESS|TITLE".
 */
public class ExternalLink {
    private final String href;

    private final String title;

    private ExternalLink(String href, String title) {
        this.href = href;
        this.title = title;
    }

    public static ExternalLink parse(String ref) {
        int bar = ref.indexOf('|');
        // Splits at the first bar only: "a|b|c" gives address "a" and title "b|c". With no bar,
        // the address is also the title.
        return bar < 0 ? new ExternalLink(ref, ref) : new ExternalLink(ref.substring(0, bar), ref.substring(bar + 1));
    }

    public String getHref() {
        return href;
    }

    /**
     * The text shown for the link: its title, or its address.
     */
    public String getTitle() {
        return title;
    }
}

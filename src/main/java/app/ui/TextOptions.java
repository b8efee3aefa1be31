package app.ui;

/**
 * How styled text is written as HTML: whether links and styles are kept, and the links' target.
 */
public class TextOptions {
    /**
     * Not final, unlike target: the two flags are fixed when the options are made.
     */
    public final boolean links;

    public final boolean styles;

    /**
     * Null until setTarget is called; it can be changed afterwards.
     */
    private String target;

    public TextOptions(boolean links, boolean styles) {
        this.links = links;
        this.styles = styles;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}

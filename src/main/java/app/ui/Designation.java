package app.ui;

/**
 * An element's designation: its documentation, plain and rich.
 */
public class Designation implements NameValue {
    private final String plain;

    private final String rich;

    public Designation(String plain, String rich) {
        this.plain = plain;
        this.rich = rich;
    }

    public String format(String propertyName) {
        return "documentation_plain".equals(propertyName) ? plain : rich;
    }

    public String format(boolean rich) {
        return rich ? this.rich : plain;
    }

    public String format() {
        return rich;
    }
}

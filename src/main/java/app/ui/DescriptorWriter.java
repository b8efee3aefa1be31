package app.ui;

/**
 * Writes the text elements of a deployment descriptor.
 */
public class DescriptorWriter {
    private static final DescriptorWriter INSTANCE = new DescriptorWriter();

    public static DescriptorWriter instance() {
        return INSTANCE;
    }

    /**
     * Sets the text of parent's first child of the name, adding the child when there is none.
     */
    public void write(String name, String value, XmlNode parent) {
        XmlNode child = parent.child(name, 0);
        if (child == null) {
            child = parent.add(name);
        }
        child.setText(value);
    }

    /**
     * The text with XML's special characters escaped; quotes too when quotes is set.
     */
    public String escape(String text, boolean quotes) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return quotes ? escaped.replace("\"", "&quot;").replace("'", "&apos;") : escaped;
    }
}

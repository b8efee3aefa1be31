package app.ui;

/**
 * An element's documentation, kept as plain text (the value) and as rich text.
 */
public class DocumentationProperty extends ModelProperty {
    private String richText;

    private String format;

    public DocumentationProperty(String name) {
        super(name);
    }

    public void setPlainText(String text) {
        setValueFromObject(text);
    }

    public String getPlainText() {
        return getValueAsString();
    }

    public void setRichText(String text) {
        richText = text;
    }

    public String getRichText() {
        return richText;
    }

    /**
     * Sets the documentation text, kept as the value; its format is set apart (setFormat).
     */
    public void setText(String text) {
        setValueFromObject(text);
    }

    /**
     * The format of the text ("plain" or "html"), or null when none was set.
     */
    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}

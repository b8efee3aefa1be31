package app.ui;

/**
 * An element's documentation, kept as plain text (the value) and as rich text.
 */
public class DocumentationProperty extends ModelProperty {
    private String richText;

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
}

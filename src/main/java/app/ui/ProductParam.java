package app.ui;

/**
 * A parameter of a function read from source: name, type, qualifier ("&amp;" by reference),
 * default value and description.
 */
public class ProductParam {
    private String name;

    private String type;

    /**
     * Kept as raw text; nothing here checks that it is "&amp;" or empty.
     */
    private String qualifier;

    /**
     * The default as written in the source, kept as text and not parsed here.
     */
    private String defaultValue;

    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

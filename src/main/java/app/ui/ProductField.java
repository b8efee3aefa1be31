package app.ui;

/**
 * A field (property or constant) of a type read from source: name, modifier bits, type of its doc
 * comment, description, doc tags and initializer.
 */
public class ProductField {
    /**
     * All fields are null, or 0 for modifiers, until their setters run.
     */
    private String name;

    private int modifiers;

    private String varType;

    private String description;

    /**
     * The doc tags, held as one string.
     */
    private String tag;

    /**
     * The initializer's text; null until set.
     */
    private String initializer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getVarType() {
        return varType;
    }

    public void setVarType(String varType) {
        this.varType = varType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getInitializer() {
        return initializer;
    }

    public void setInitializer(String initializer) {
        this.initializer = initializer;
    }
}

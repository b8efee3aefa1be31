package app.ui;

/**
 * An annotation (@annotation in a field's doc comment) of a type read from source: the field it
 * is on, its modifiers, type and value.
 */
public class ProductAnnotation {
    /**
     * Null until set; the fields are filled one by one through the setters.
     */
    private String fieldName;

    /**
     * Modifier bits as an int, 0 until set.
     */
    private int modifiers;

    private String type;

    private String value;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

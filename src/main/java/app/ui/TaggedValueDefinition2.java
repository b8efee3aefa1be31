package app.ui;

/**
 * A tagged value definition with the default value a new tagged value of it takes (property
 * "defaultValue"). The session makes every "TaggedValueDefinition" element as one.
 */
public class TaggedValueDefinition2 extends TaggedValueDefinition {

    /** The pseudo type of a new enumeration filled with the default values. */
    public static final int TYPE_DEFAULT_ENUMERATION = 8;

    /**
     * Keep this equal to an entry of getDefaultEnumeration.
     */
    public static final String DEFAULT_ENUMERATION_VALUE = "true";

    public static String[] getDefaultEnumeration() {
        // A new array on every call, so a caller may change it freely.
        return new String[] {"true", "false"};
    }

    public TaggedValueDefinition2() {
    }

    /**
     * The kind of value (see TaggedValueDefinition.getValueKind).
     */
    public int getValueType() {
        return getValueKind();
    }

    public String getDefaultValue() {
        return getModelPropertyAsString("defaultValue");
    }

    /** The type of value, such as "enumeration" for a list of choices. */
    public String getDataType() {
        return getModelPropertyAsString("dataType");
    }

    /** How many values a tagged value of it takes: "1", "0..1", "*", "1..*". */
    public String getMultiplicity() {
        return getModelPropertyAsString("multiplicity");
    }

    /** The choices of an enumeration, one a line of the "enumeration" property. */
    public String[] getEnumeration() {
        String values = getModelPropertyAsString("enumeration");
        // A null or empty property gives an empty array. String.split drops trailing empty
        // entries, so "a\nb\n" gives {"a", "b"}.
        return values == null || values.length() == 0 ? new String[0] : values.split("\n");
    }

    /**
     * An enumeration of which a tagged value may take more than one choice.
     */
    public static boolean isMultipleEnumeration(String dataType, String multiplicity) {
        // A multiplicity ending in "*" or "n" counts as several, e.g. "*", "1..*", "0..n". "1",
        // "0..1" and a null multiplicity do not.
        return "enumeration".equals(dataType) && multiplicity != null
                && (multiplicity.endsWith("*") || multiplicity.endsWith("n"));
    }

    public String[] copyEnumeration() {
        return (String[]) getEnumeration().clone();
    }

    /**
     * Keeps the choices, one a line of the "enumeration" property.
     */
    public void setEnumeration(String[] values, ModelSession factory) {
        // Null values clear the property; {"a", "b"} is stored as "a\nb". A choice holding a
        // newline reads back as two choices.
        setModelPropertyAsString("enumeration", values == null ? null : String.join("\n", values));
    }

    /** The template of an HTML text tag (property "template"). */
    public String getTemplate() {
        return getModelPropertyAsString("template");
    }

    public void setTemplate(String template) {
        setModelPropertyAsString("template", template);
    }

    /**
     * The template; with orEmpty, "" when there is none.
     */
    public String resolveTemplate(boolean orEmpty) {
        String template = getTemplate();
        // Without orEmpty, a missing template stays null.
        return template == null && orEmpty ? "" : template;
    }
}

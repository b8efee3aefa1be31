package app.ui;

/**
 * A tagged value definition with the default value a new tagged value of it takes (property
 * "defaultValue"). The session makes every "TaggedValueDefinition" element as one.
 */
public class TaggedValueDefinition2 extends TaggedValueDefinition {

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
        return values == null || values.length() == 0 ? new String[0] : values.split("\n");
    }

    /**
     * An enumeration of which a tagged value may take more than one choice.
     */
    public static boolean isMultipleEnumeration(String dataType, String multiplicity) {
        return "enumeration".equals(dataType) && multiplicity != null
                && (multiplicity.endsWith("*") || multiplicity.endsWith("n"));
    }
}

/*
 * Holds one named value of a diagram node together with the value it started from, an optional
 * lookup key used for searching, and display and validation flags. DiagramNode2.addAttribute sets
 * the owner, and AttributeList searches either by the key or by the lookup key, so the two must
 * not be confused.
 */
package app.ui;

/**
 * Key/value attribute pair object
 */

public class Attribute {
    public static final String DELETE_PROMPT = "Delete ?";
    
    // some pre-defined keys
    public static final String ID = "ID";
    public static final String MODEL_ID = "Model ID";
    public static final String NAME = "Name";
    public static final String TYPE = "Type";
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String DIAGRAM_ID = "Diagram ID";
    public static final String DIAGRAM_NAME_KEY = "Diagram Name";
    public static final String PARENT_ID = "Parent ID";
    public static final String PARENT_NAME = "Parent Name";
    public static final String PARENT_MODEL = "Parent Model";
    public static final String RULE_FAMILY_TABLE = "Rule Family Table";
    
    /**
     * Fixed at construction; AttributeList.findByName and DiagramNode2.lookupAttribute match
     * against this, not against lookupKey.
     */
    private final String key; // key
    private String value;
    private String initialValue; // the initial "before" value
    private int length;
    private int count;
    /**
     * Null unless setLookupKey is called, and AttributeList.findByKey never matches a null lookup
     * key, so such an attribute is reachable only by its key.
     */
    private String lookupKey; // the lookup key for value
    private DiagramNode2 owner; // the owner of this attribute
    private String label;
    private boolean checked; // true if the attribute is "checked"
    private boolean required; // true if a required value for the attribute
    
    public static boolean isBlank(String value) {
        // Delegates entirely to NameUtils.isBlank.
        return NameUtils.isBlank(value);
    }
    
    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
        // Starts equal to value; setValue leaves it untouched, so getValue and getInitialValue
        // differ after an edit until setInitialValue is called.
        initialValue = value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }

    public void setLookupKey(String key) {
        lookupKey = key;
    }
    
    public String getValue() {
        return value;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setOwner(DiagramNode2 owner) {
        this.owner = owner;
    }

    public DiagramNode2 getOwner() {
        return this.owner;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int size) {
        length = size;
    }
    
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setInitialValue(String value) {
        initialValue = value;
    }
    
    public String getInitialValue() {
        return initialValue;
    }

    public void setChecked(boolean flag) {
        checked = flag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setRequired(boolean flag) {
        required = flag;
    }

    public boolean isRequired() {
        return required;
    }

    /** The column's full name (a tag's name with its stereotype): its header. */
    public String getQualifiedName() {
        // Returns the key given to the constructor, the same value getKey returns.
        return key;
    }
}

/*
 * Holds one element specification: a fixed name, an array of Stereotype3 values, three display
 * flags, and sets of aliases and tags that are built up one value at a time.
 */
package app.ui;

import java.util.HashSet;

/**
 * Value object which represents single element specification
 */
public class ElementSpec {
    private final String name;
    private Stereotype3[] values;
    /**
     * New specs start visible; optional and hidden start false.
     */
    private boolean visible = true;
    private boolean optional;
    private boolean hidden;
    /**
     * Created lazily by addAlias, so it stays null until the first alias; duplicates collapse
     * because it is a set.
     */
    private HashSet aliases;
    private HashSet tags;
    
    public ElementSpec(String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Stereotype3[] getValues() {
        return values;
    }

    public void setValues(Stereotype3[] values) {
        this.values = values;
    }
    
    public boolean isVisible() {
        return visible;
    }
    
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setOptional(boolean value) {
        this.optional = value;
    }
    
    public boolean isOptional() {
        return optional;
    }
    
    public void setHidden(boolean value) {
        this.hidden = value;
    }
    
    public boolean isHidden() {
        return hidden;
    }
    
    public void addAlias(String value) {
        if (aliases == null) {
            aliases = new HashSet();
        }
        aliases.add(value);
    }
    
    public String[] getAliases() {
        if (aliases != null) {
            // Returns a new array in the set's unspecified iteration order, and null rather than
            // an empty array when no alias was ever added.
            return (String[])aliases.toArray(new String[aliases.size()]);
        }
        return null;
    }
    
    public void addTag(String value) {
        if (tags == null) {
            tags = new HashSet();
        }
        tags.add(value);
    }
    
    /**
     * Same contract as getAliases: null until addTag is first called, otherwise an array of the
     * distinct tags.
     */
    public String[] getTags() {
        if (tags != null) {
            return (String[])tags.toArray(new String[tags.size()]);
        }
        return null;
    }
}

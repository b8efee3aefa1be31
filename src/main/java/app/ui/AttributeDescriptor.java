package app.ui;

import javax.swing.Icon;

/**
 * One row of an attribute table: the attribute's icon, its name (which may carry a "prefix:"
 * namespace), its value and its depth under the attribute it belongs to.
 */
public class AttributeDescriptor {
    private final Icon icon;

    private final String name;

    private final String value;

    private final int depth;

    /**
     * The name is kept as given, any "prefix:" included.
     */
    public AttributeDescriptor(Icon icon, String name, String value, int depth) {
        this.icon = icon;
        this.name = name;
        this.value = value;
        this.depth = depth;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Nesting depth below the owning attribute.
     */
    public int getDepth() {
        return depth;
    }
}

package app.ui;

import javax.swing.Icon;

/**
 * An entry of a choice list: the name shown, an icon (or null) and the value it stands for.
 */
public class ChoiceItem {
    private final String name;

    private final Icon icon;

    private final Object value;

    public ChoiceItem(String name, Icon icon, Object value) {
        this.name = name;
        this.icon = icon;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Icon getIcon() {
        return icon;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The name, which an editable combo shows for the chosen entry.
     */
    public String toString() {
        // A null name shows as empty in a combo's editor and renderer.
        return name;
    }
}

package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * A property as a menu or a properties panel offers it: its name, label, the menu item and
 * processor classes named for it, attributes (an "IntSelectionPropertyMenuItem" reads its choices
 * from "items": "Label=number,..."), its value and default value, and child definitions.
 */
public class PropertyDefinition {
    private String name;
    private String menuItemClass;
    private String processorClass;
    private String label;
    private Object value;
    private Object defaultValue;
    private final Map attributes = new HashMap();
    private final List children = new ArrayList();

    public PropertyDefinition(String name, String menuItemClass) {
        this.name = name;
        this.menuItemClass = menuItemClass;
    }

    public String getName() {
        return name;
    }

    public String getMenuItemClass() {
        return menuItemClass;
    }

    public void setMenuItemClass(String menuItemClass) {
        this.menuItemClass = menuItemClass;
    }

    public String getProcessorClass() {
        return processorClass;
    }

    public void setProcessorClass(String processorClass) {
        this.processorClass = processorClass;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getAttribute(String key) {
        return (String) attributes.get(key);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void addChild(PropertyDefinition child) {
        children.add(child);
    }

    public PropertyDefinition[] getChildren() {
        // A new array on each call; changing it does not change the children.
        return (PropertyDefinition[]) children.toArray(new PropertyDefinition[children.size()]);
    }

    /**
     * The menu item setting this property of the element: for an "IntSelectionPropertyMenuItem"
     * a submenu of its choices, the element's value checked; null for a definition without a menu
     * item class.
     */
    public JMenuItem createMenuItem(final ModelElement element) {
        // Any other menu item class, including null, yields no menu item.
        if (!"IntSelectionPropertyMenuItem".equals(menuItemClass)) {
            return null;
        }
        JMenu menu = new JMenu(Localizer.getInstance().translate(label));
        // The group keeps at most one choice checked at a time.
        ButtonGroup group = new ButtonGroup();
        // "Low=1, High=2" gives two choices, split on "=" with both sides trimmed. A missing
        // "items" attribute, an entry without "=", or a non-number all throw.
        String[] items = getAttribute("items").split(",");
        int current = element.getModelPropertyAsInt(name);
        for (int i = 0; i < items.length; i++) {
            String[] pair = items[i].split("=");
            final int number = Integer.parseInt(pair[1].trim());
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(Localizer.getInstance().translate(pair[0].trim()),
                    number == current);
            // number is a fresh final value on each pass, so each item sets its own number.
            item.addActionListener(e -> element.setModelPropertyAsInt(name, number));
            group.add(item);
            menu.add(item);
        }
        return menu;
    }
}

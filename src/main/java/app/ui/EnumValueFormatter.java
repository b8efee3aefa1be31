package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The name of a number that a property of a model type stores for one of its choices: the choices
 * of the type's property definitions ("items": "Label=number,...") and of the selection fields of
 * its specification dialog.
 */
public class EnumValueFormatter {
    /** The choice names by "type.property.number", filled once a type. */
    private static final Map names = new HashMap();
    /**
     * Types already read, so a type that has no choices is not read again.
     */
    private static final Map typesRead = new HashMap();

    private EnumValueFormatter() {
    }

    /**
     * The choice's name, null when the property has no choices or none with that number.
     */
    public static synchronized String format(String modelType, String property, int value) {
        if (!typesRead.containsKey(modelType)) {
            // Both maps are filled and read under the class lock.
            typesRead.put(modelType, modelType);
            PropertyDefinitionGroup group = PropertyDefinitionGroup.forType(modelType);
            PropertyDefinition[] definitions = group == null ? new PropertyDefinition[0] : group.getChildren();
            for (int i = 0; i < definitions.length; i++) {
                String items = definitions[i].getAttribute("items");
                // Every item needs an "="; "Low=0,High=1" gives "T.p.0" as Low and "T.p.1" as
                // High. Labels and numbers are trimmed, and the number is kept as text, so "01"
                // never matches 1.
                String[] pairs = items == null ? new String[0] : items.split(",");
                for (int j = 0; j < pairs.length; j++) {
                    String[] pair = pairs[j].split("=");
                    names.put(modelType + "." + definitions[i].getName() + "." + pair[1].trim(), pair[0].trim());
                }
            }
            // Dialog choices are added after the definitions', so a dialog label replaces a
            // definition label with the same key.
            SpecProvider provider = SpecDialog.getProvider(modelType);
            PropertyPage[] pages = provider == null ? new PropertyPage[0] : provider.buildSpec().getPages();
            for (int i = 0; i < pages.length; i++) {
                addOptions(modelType, pages[i]);
            }
        }
        String name = (String) names.get(modelType + "." + property + "." + value);
        // Labels are kept untranslated and translated at each lookup.
        return name == null ? null : Localizer.getInstance().translate(name);
    }

    private static void addOptions(String modelType, PropertyPage page) {
        PropertyItem[] items = page.getItems();
        for (int i = 0; i < items.length; i++) {
            // Nested pages are walked too.
            if (items[i] instanceof PropertyPage) {
                addOptions(modelType, (PropertyPage) items[i]);
            } else if (items[i] instanceof SelectionPropertyItem && page.getAttribute("propertyName") == null) {
                ChoiceOption[] options = ((SelectionPropertyItem) items[i]).getOptions();
                for (int j = 0; j < options.length; j++) {
                    names.put(modelType + "." + items[i].getName() + "." + options[j].getValue(), options[j].getLabel());
                }
            }
        }
    }
}

package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the names of elements and properties: labels made from property names, names
 * split from text, values parsed from text, and messages logged for the user.
 */
public class NameUtils {
    private NameUtils() {
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * True when both are blank or both hold the same text.
     */
    public static boolean equalValues(String a, String b) {
        // Blank includes whitespace only, so "  " equals null.
        if (isBlank(a) || isBlank(b)) {
            return isBlank(a) && isBlank(b);
        }
        // Otherwise the match is exact and case-sensitive, with no trimming: " a" and "a" differ.
        return a.equals(b);
    }

    /**
     * The text, "" for null.
     */
    public static String toText(String text) {
        return text == null ? "" : text;
    }

    /**
     * A lookup key made from a column title: the property name the title shows, its words joined
     * with the first in lower case and each later one capitalized ("Transit To" gives "transitTo").
     */
    public static String toKey(String title) {
        StringBuffer key = new StringBuffer();
        // A null title gives "". Trimming first keeps split from making a leading empty word; ""
        // still splits to one empty word, which the length check skips.
        String[] words = title == null ? new String[0] : title.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            if (words[i].length() > 0) {
                char first = words[i].charAt(0);
                // The rest of each word is kept as is: "URL Path" gives "uRLPath".
                key.append(key.length() == 0 ? Character.toLowerCase(first) : Character.toUpperCase(first));
                key.append(words[i].substring(1));
            }
        }
        return key.toString();
    }

    /**
     * The trimmed text of a read sheet's cell at a column and row, null when blank.
     */
    public static String getCellText(ModelRow row, int column, int rowIdx) {
        // getText takes the row index first, then the column.
        String text = row.getText(rowIdx, column);
        return isBlank(text) ? null : text.trim();
    }

    /**
     * The property name a column header stands for (its lookup key), null for a blank header.
     */
    public static String parseName(String header) {
        return isBlank(header) ? null : toKey(header);
    }

    /**
     * The label of a property name: its words, the first capitalised ("transitFrom" gives
     * "Transit from").
     */
    public static String label(String propertyName) {
        StringBuffer label = new StringBuffer();
        for (int i = 0; i < propertyName.length(); i++) {
            char c = propertyName.charAt(i);
            if (i == 0) {
                label.append(Character.toUpperCase(c));
            } else if (Character.isUpperCase(c) && !Character.isUpperCase(propertyName.charAt(i - 1))) {
                label.append(' ').append(Character.toLowerCase(c));
            } else {
                label.append(c);
            }
        }
        return label.toString();
    }

    public static String labelOf(String propertyName) {
        return label(propertyName);
    }

    public static String translate(String propertyName) {
        return label(propertyName);
    }

    public static String[] labels(String[] propertyNames) {
        String[] labels = new String[propertyNames.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(propertyNames[i]);
        }
        return labels;
    }

    /**
     * The label of an element's stereotypes, as "<<a>> <<b>>" (the text the Excel import compares
     * a requirement's "Type" with).
     */
    public static String getLabel(ModelElement element) {
        ModelProperty property = element == null ? null : element.getModelPropertyByName("stereotypes");
        // With no element, no "stereotypes" property, or a property of another kind, the label is
        // "".
        return property instanceof StereotypeProperty ? formatStereotypes(((StereotypeProperty) property).getValue()) : "";
    }

    public static String getLabel(ModelItem item) {
        // Items that are not elements give their id, and null gives "".
        return item instanceof ModelElement ? getLabel((ModelElement) item) : item == null ? "" : toText(item.getId());
    }

    /**
     * The element's name, "" for none.
     */
    public static String nameOf(ModelElement element) {
        return element == null ? "" : toText(element.getName());
    }

    /**
     * The value the map holds for the key, or the key itself when it holds none.
     */
    public static Object lookupValue(Map values, String key) {
        Object value = values == null ? null : values.get(key);
        // A null map, or a null mapping, gives back the key itself.
        return value == null ? key : value;
    }

    /**
     * The names in a text, one a line or separated by commas, trimmed, blanks left out.
     */
    public static String[] splitNames(String text) {
        List names = new ArrayList();
        if (text != null) {
            // Splits on commas, CR and LF. The empty part between "\r\n" is dropped as blank.
            String[] parts = text.split("[,\\r\\n]");
            for (int i = 0; i < parts.length; i++) {
                if (!isBlank(parts[i])) {
                    names.add(parts[i].trim());
                }
            }
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    /**
     * The stereotype names in a text such as "<<entity>> <<persistent>>" or "entity, persistent".
     */
    public static String[] splitStereotypes(String text) {
        if (text == null) {
            return new String[0];
        }
        // Both "<<>>" and guillemets become commas: "<<entity>> <<persistent>>" gives {"entity",
        // "persistent"}.
        return splitNames(text.replace("<<", ",").replace(">>", ",").replace('\u00ab', ',').replace('\u00bb', ','));
    }

    /**
     * The names of the stereotypes in the list, as "<<a>> <<b>>".
     */
    public static String formatStereotypes(StereotypeList stereotypes) {
        StringBuffer text = new StringBuffer();
        ModelElement[] all = stereotypes == null ? new ModelElement[0] : stereotypes.toMetaModelElementArray();
        for (int i = 0; i < all.length; i++) {
            if (i > 0) {
                text.append(' ');
            }
            // Gives "<<a>> <<b>>", which splitStereotypes reads back as {"a", "b"}.
            text.append("<<").append(all[i].getName()).append(">>");
        }
        return text.toString();
    }

    /**
     * The names an element was transited from, as stored in its "transitFrom" text (the context
     * of the caller changes nothing here).
     */
    public static String getTransitFrom(ModelItem item, Object context) {
        // The item must be a ModelElement; otherwise the cast throws ClassCastException.
        return ((ModelElement) item).getModelPropertyAsString("transitFrom");
    }

    /**
     * The names an element was transited to, as stored in its "transitTo" text.
     */
    public static String getTransitTo(ModelItem item, Object context) {
        return ((ModelElement) item).getModelPropertyAsString("transitTo");
    }

    /**
     * The row keys of the elements, as "1, 2".
     */
    public static String nameOf(ModelElement[] elements, ExportIdMap keys) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.idFor(elements[i].getId()));
        }
        return text.toString();
    }

    /**
     * True for "true", "yes", "y" and "1", in any case.
     */
    public static boolean parseBoolean(String text) {
        String value = text == null ? "" : text.trim().toLowerCase();
        // Anything else, "on" included, is false, and so is null.
        return value.equals("true") || value.equals("yes") || value.equals("y") || value.equals("1");
    }

    /**
     * The number in the text, 0 when it holds none.
     */
    public static int parseInt(String text) {
        try {
            // Empty text, non-numbers, and numbers outside the int range all give 0.
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatBoolean(boolean value) {
        return value ? "true" : "false";
    }

    /**
     * The stereotype of the given name for the model type in the session: one made for that type,
     * else one made for any type; null when there is none.
     */
    public static Stereotype findStereotype(String name, String modelType, ModelSession session) {
        Stereotype anyType = null;
        ModelElement[] all = session.findElementsByType("Stereotype");
        for (int i = 0; i < all.length; i++) {
            // Names match exactly and case-sensitively; a null name finds nothing.
            if (all[i] instanceof Stereotype && name != null && name.equals(all[i].getName())) {
                String base = ((Stereotype) all[i]).getBaseClass();
                // A stereotype made for exactly this type is returned at once.
                if (base != null && base.equals(modelType)) {
                    return (Stereotype) all[i];
                }
                // Only the first stereotype with no base class is kept, as the fallback.
                if (base == null && anyType == null) {
                    anyType = (Stereotype) all[i];
                }
            }
        }
        return anyType;
    }

    public static void logError(String message) {
        Logger.error(message);
    }

    public static void reportMessage(String message) {
        Logger.info(message);
    }

    /**
     * The name a sheet may give an item besides its own: its qualified name ("a::b::name").
     */
    public static String displayName(MatrixItem item, ImportSettings settings) {
        return ModelUtil.getDisplayName(item, true);
    }

    /** An element's names from its top owner down, joined by dots; null for no element. */
    public static String getQualifiedName(ModelElement3 element, ImportSettings settings) {
        if (element == null) {
            return null;
        }
        String name = element.getName();
        ContainerElement parent = element.getMetaModelElement().getParent();
        // Recursion stops at the first parent that is not a ModelElement3 or has no name:
        // "pkg.Order".
        if (parent instanceof ModelElement3 && ((ModelElement3) parent).getName() != null) {
            return getQualifiedName((ModelElement3) parent, settings) + "." + name;
        }
        return name;
    }

    /** The row keys (else the names) of a list's elements, joined by commas; null for none. */
    public static String formatElementList(ElementCollection elements, ImportSettings settings) {
        String text = null;
        // A null or empty collection gives null.
        for (int i = 0; elements != null && i < elements.metaModelElementCount(); i++) {
            ModelElement element = elements.getMetaModelElementAt(i);
            String key = settings == null ? null : settings.mapToId(element.getId());
            String item = key != null ? key : element.getName();
            // Joined with a bare comma, a row key preferred over the name: "1,Order".
            text = text == null ? item : text + "," + item;
        }
        return text;
    }
}

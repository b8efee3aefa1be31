package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties that spreadsheets exchange under a title of their own rather than under the
 * property name, for elements and for diagrams, and how their values are read and written.
 */
public class SpecialProperty {
    /**
     * Linked maps keep insertion order, so titles come out in the order they are put here.
     */
    private static final Map ELEMENT_NAMES = new LinkedHashMap();

    private static final Map DIAGRAM_NAMES = new LinkedHashMap();

    static {
        ELEMENT_NAMES.put("author", "Author");
        ELEMENT_NAMES.put("createDate", "Create Date");
        ELEMENT_NAMES.put("lastModified", "Last Modified");
        // "parent" is special only for elements, and "zoom" only for diagrams.
        ELEMENT_NAMES.put("parent", "Parent");
        DIAGRAM_NAMES.put("author", "Author");
        DIAGRAM_NAMES.put("createDate", "Create Date");
        DIAGRAM_NAMES.put("lastModified", "Last Modified");
        DIAGRAM_NAMES.put("zoom", "Zoom");
    }

    private SpecialProperty() {
    }

    /**
     * True for the name of a special element property.
     */
    public static boolean isSpecialName(String name) {
        return ELEMENT_NAMES.containsKey(name);
    }

    /**
     * Checks element names, same as isSpecialName.
     */
    public static boolean isSpecial(String name) {
        return isSpecialName(name);
    }

    public static boolean isSpecialProperty(String name) {
        return isSpecialName(name);
    }

    /**
     * True for the name of a special diagram property.
     */
    public static boolean isSpecialDiagramName(String name) {
        return DIAGRAM_NAMES.containsKey(name);
    }

    /**
     * Checks diagram names, same as isSpecialDiagramName.
     */
    public static boolean isSpecialKey(String name) {
        return isSpecialDiagramName(name);
    }

    /**
     * The title of a special element property.
     */
    public static String getSpecialName(String name) {
        // null for a name that is not special.
        return (String) ELEMENT_NAMES.get(name);
    }

    public static String getSpecialDiagramName(String name) {
        return (String) DIAGRAM_NAMES.get(name);
    }

    /**
     * The value of a special property as text: a referred element by its name.
     */
    public static String getSpecialValue(ModelProperty property) {
        String value = property.getValueAsString();
        // An unset value reads as empty text, never null.
        return value == null ? "" : value;
    }

    /**
     * Writes text to a special property; a reference property takes the element of that name in
     * its owner's session, or none for empty text.
     */
    public static void applySpecialValue(String value, ModelProperty property) {
        if (property instanceof MetaModelElementProperty) {
            ModelElement owner = property.getModelPropertyOwner();
            ModelSession session = owner == null ? null : owner.getModelRepository();
            // Blank text clears the reference. Otherwise the element is looked up by name in the
            // owner's session.
            ModelElement element = NameUtils.isBlank(value) || session == null ? null : session.findByName(value);
            // A name with no match, or no session to look in, leaves the reference as it was.
            if (NameUtils.isBlank(value) || element != null) {
                property.setValueFromObject(element);
            }
        } else {
            property.setValueFromObject(value);
        }
    }

    public static void applySpecialValue(String value, SingleReferenceProperty property) {
        applySpecialValue(value, (ModelProperty) property);
    }

    /**
     * Writes text to a special diagram property; the zoom takes a number.
     */
    public static void applySpecialValue(String name, String value, ContentNode diagram) {
        if ("zoom".equals(name)) {
            diagram.setZoom(NameUtils.parseInt(value));
        } else {
            diagram.setProperty(name, value);
        }
    }

    public static String getSpecialDiagramValue(String name, ContentNode diagram) {
        if ("zoom".equals(name)) {
            // The zoom is written as plain decimal text.
            return String.valueOf(diagram.getZoom());
        }
        String value = diagram.getProperty(name);
        return value == null ? "" : value;
    }
}

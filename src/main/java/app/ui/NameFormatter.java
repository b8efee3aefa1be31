package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The formatted names of elements (such as a requirement's user id), kept as their "nameValue"
 * property. Formatting reads them through a cache that init, initialize and prepare clear, so it
 * sees changes made since.
 */
public class NameFormatter {
    /** The property that holds an element's formatted name. */
    public static final String NAME_VALUE = "nameValue";

    private static NameFormatter instance;

    /**
     * Keyed by element id and shared by all instances. Every access synchronizes on the map
     * itself.
     */
    private static final Map CACHE = new HashMap();

    public NameFormatter() {
    }

    /**
     * Synchronized, so concurrent first calls still make a single instance.
     */
    public static synchronized NameFormatter getInstance() {
        if (instance == null) {
            instance = new NameFormatter();
        }
        return instance;
    }

    public static NameFormatter instance() {
        return getInstance();
    }

    /**
     * Clears every cached name; initialize and prepare do exactly the same.
     */
    public static void init() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }

    public static void initialize() {
        init();
    }

    public static void prepare() {
        init();
    }

    /**
     * A name as it follows a prefix: its first letter in upper case ("all" gives "All").
     */
    public String format(String name) {
        if (name == null || name.length() == 0) {
            return name;
        }
        // Only the first character changes: "all" gives "All", "aB" gives "AB".
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * The element's formatted name, or null when it has none.
     */
    public static String findNameValue(ModelElement element) {
        return element == null ? null : element.getModelPropertyAsString(NAME_VALUE);
    }

    public static String findNameValue(NamedElement element) {
        return element instanceof ModelElement ? findNameValue((ModelElement) element) : null;
    }

    /**
     * Sets the element's formatted name; null clears it. With notify, the element's listeners hear
     * of it.
     */
    public static void setNameValue(ModelElement element, String value, boolean notify) {
        // The property is created on first use, so every element can take a formatted name.
        ModelProperty property = element.getModelPropertyByName(NAME_VALUE);
        if (property == null) {
            property = new ModelProperty(NAME_VALUE);
            element.addModelProperty(property);
        }
        if (notify) {
            // setValueFromObject tells listeners. restoreValue with wasSet true marks the value
            // set without telling them.
            property.setValueFromObject(value);
        } else {
            property.restoreValue(value, true);
        }
        synchronized (CACHE) {
            // Drops the cached entry, so the next formatName reads the new value.
            CACHE.remove(element.getId());
        }
    }

    public static void setNameValue(NamedElement element, String value, boolean notify) {
        if (element instanceof ModelElement) {
            setNameValue((ModelElement) element, value, notify);
        }
    }

    public static void update(ModelElement element, String value, boolean notify) {
        setNameValue(element, value, notify);
    }

    /**
     * The classifier's formatted name (see formatName).
     */
    public String format(ModelClassifier classifier) {
        return formatName((ModelElement) classifier);
    }

    /**
     * The element's formatted name, null when it has none.
     */
    public static String formatName(ModelElement element) {
        if (element == null) {
            return null;
        }
        synchronized (CACHE) {
            // containsKey is used rather than a null check, so "no name" is cached too and not
            // read again.
            if (!CACHE.containsKey(element.getId())) {
                CACHE.put(element.getId(), findNameValue(element));
            }
            return (String) CACHE.get(element.getId());
        }
    }

    public static String formatName(ModelItem item) {
        return item instanceof ModelElement ? formatName((ModelElement) item) : null;
    }

    /**
     * The item's formatted name, or its nickname when it has none.
     */
    public static String formatName(NameValue value, boolean rich) {
        return value.format(rich);
    }

    public static String formatFallback(NameValue value) {
        return value.format();
    }

    /**
     * The element's designation: its plain documentation.
     */
    public static String formatTemplateElement(TemplateElement element) {
        return new ItemRef(element).format(false);
    }

    public static String format(MatrixItem item) {
        String formatted = item instanceof ModelElement ? formatName((ModelElement) item) : null;
        // Falls back to the nickname when there is no formatted name.
        return formatted != null ? formatted : item.getNickname();
    }

    public static String format(SubDiagramOwner owner) {
        // An owner that is not a MatrixItem shows its id.
        return owner instanceof MatrixItem ? format((MatrixItem) owner) : owner.getId();
    }

    /**
     * The formatted name of an element or diagram, null when it has none.
     */
    public static String format(Identifiable item) {
        return item instanceof ModelElement ? formatName((ModelElement) item) : null;
    }

    /**
     * Drops what was remembered of the item's formatted name.
     */
    public void forget(Identifiable item) {
        // An instance method, but the cache is static, so this affects every NameFormatter.
        synchronized (CACHE) {
            CACHE.remove(item.getId());
        }
    }
}

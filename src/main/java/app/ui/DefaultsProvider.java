package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The values a model type's properties have while they are not set.
 */
public class DefaultsProvider {
    private static final Map DEFAULTS = new HashMap();

    static {
        DEFAULTS.put("ArchiMateAccess.undirected", Boolean.FALSE);
        DEFAULTS.put("ArchiMateAccess.readWrite", Boolean.FALSE);
    }

    private DefaultsProvider() {
    }

    /**
     * The default of the property, or null when the model type gives it none.
     */
    public static Object getDefault(String modelType, String propertyName) {
        return DEFAULTS.get(modelType + "." + propertyName);
    }
}

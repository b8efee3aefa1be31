package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Table names given explicitly for classes; a class without one gets the name its naming rules
 * derive.
 */
public class TableNames {

    /**
     * Keyed by element id, so any element object with the same id finds the same name.
     */
    private final Map names = new HashMap();

    public void setTableName(ModelElement classElement, String tableName) {
        names.put(classElement.getId(), tableName);
    }

    /**
     * The name given for the class, or null.
     */
    public String getTableName(ModelElement classElement) {
        return (String) names.get(classElement.getId());
    }
}

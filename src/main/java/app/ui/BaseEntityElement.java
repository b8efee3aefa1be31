package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A diagram of database entities. Its boolean and integer display settings are kept by property
 * name ("_showColumnTypes", "_columnConstraintsDisplayOption", ...), and it stores references to
 * its own shapes by their ids.
 */
public class BaseEntityElement extends ContentNode {
    /**
     * Values are kept by property name; a name never set reads as false, or 0 for the integer
     * settings.
     */
    private final Map booleanProperties = new HashMap();

    private final Map intProperties = new HashMap();

    public void setShowHeader(boolean showHeader) {
        setBooleanProperty("_showHeader", showHeader);
    }

    public boolean isShowColumnTypes() {
        return getBoolean("_showColumnTypes");
    }

    public int getColumnConstraintsDisplayOption() {
        return getPropertyInt("_columnConstraintsDisplayOption");
    }

    public boolean isPointForeignKeyEndToColumn() {
        return getBoolean("_pointForeignKeyEndToColumn");
    }

    public boolean isColumnFlag() {
        return getBoolean("_columnFlag");
    }

    public boolean isAlignColumnProperties() {
        return getBoolean("_alignColumnProperties");
    }

    public boolean isShowExtraColumnProperties() {
        return getBoolean("_showExtraColumnProperties");
    }

    /**
     * True once a value was set under the key.
     */
    public boolean hasBooleanProperty(String key) {
        // Tells a setting never given apart from one set to false, which getBoolean cannot.
        return booleanProperties.containsKey(key);
    }

    public void setBooleanProperty(String key, boolean value) {
        booleanProperties.put(key, Boolean.valueOf(value));
    }

    /**
     * The value set under the key, 0 when none was.
     */
    public int getPropertyInt(String key) {
        Integer value = (Integer) intProperties.get(key);
        return value == null ? 0 : value.intValue();
    }

    public void setIntProperty(String key, int value) {
        intProperties.put(key, Integer.valueOf(value));
    }

    /**
     * Only a stored Boolean.TRUE counts; a missing key reads as false.
     */
    private boolean getBoolean(String key) {
        return Boolean.TRUE.equals(booleanProperties.get(key));
    }

    protected void r_saveSetProperty(ElementInfo info, String propertyName, boolean value) {
        // The value is stored boxed, under the given property name.
        putStored(info, propertyName, Boolean.valueOf(value));
    }

    protected void r_saveSetProperty(ElementInfo info, String propertyName, int value) {
        putStored(info, propertyName, Integer.valueOf(value));
    }

    /**
     * Stores shapes of the owner diagram by their ids.
     */
    protected void r_saveSetProperty(ElementInfo info, String propertyName, Document2[] elements, ContentNode owner) {
        // Shapes are stored by id only, in array order; loading finds them again on the owner
        // diagram.
        String[] ids = new String[elements.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = elements[i].getId();
        }
        putStored(info, propertyName, ids);
    }

    protected boolean r_loadGetPropertyAsBoolean(ElementInfo info, String propertyName, boolean defaultValue) {
        ElementProperty property = info.getProperty(propertyName);
        // The default applies only when the property is absent, not when it holds a different
        // value.
        return property == null ? defaultValue : property.getBoolean();
    }

    protected int r_loadGetPropertyAsInt(ElementInfo info, String propertyName, int defaultValue) {
        ElementProperty property = info.getProperty(propertyName);
        return property == null ? defaultValue : property.getInt();
    }

    /**
     * The owner's shapes whose ids are stored, in their stored order; the default when nothing
     * is stored. A shape no longer on the owner is left out, or, when required, fails the load.
     */
    protected Document2[] r_loadGetPropertyAsDiagramElementArray(ElementInfo info, ElementReader reader, ContentNode owner, String propertyName, Document2[] defaultValue, boolean required) throws LoadException {
        ElementProperty property = info.getProperty(propertyName);
        Object value = property == null ? null : property.getValueAsObject();
        // A missing property or a value that is not an id array yields the default; an empty
        // stored array yields an empty result instead.
        if (!(value instanceof String[])) {
            return defaultValue;
        }
        String[] ids = (String[]) value;
        List found = new ArrayList();
        for (int i = 0; i < ids.length; i++) {
            // Example: stored ids "a", "b", "c" with "b" gone give the shapes a and c, or, when
            // required, a LoadException at "b" that discards a.
            Document2 shape = owner.findShape(ids[i]);
            if (shape != null) {
                found.add(shape);
            } else if (required) {
                throw new LoadException("Shape " + ids[i] + " of " + propertyName + " not found");
            }
        }
        // A repeated id yields the same shape twice.
        return (Document2[]) found.toArray(new Document2[found.size()]);
    }

    private static void putStored(ElementInfo info, String propertyName, Object value) {
        ElementProperty property = new ElementProperty(propertyName);
        property.setValueFromObject(value);
        info.putProperty(property);
    }
}

/*
 * Plain holder for one attribute's id, its initial value and an optional default value; ERSynStore
 * writes these to and reads them from XML.
 */
package app.ui;

public class AttrInitialValue {

    private String id;
    private String initialValue;
    /**
     * May stay null; ERSynStore writes or reads defaultValue only when it is present.
     */
    private String defaultValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}

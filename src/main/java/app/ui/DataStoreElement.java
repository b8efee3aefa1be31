package app.ui;

/**
 * A data store of a data flow diagram. Its values are the model properties of the same names.
 */
public class DataStoreElement extends ModelElement {

    public DataStoreElement() {
    }

    /**
     * The data flow id is text, read on each call.
     */
    public String getDfId() {
        return getModelPropertyAsString("dfId");
    }

    public String getType() {
        return getModelPropertyAsString("type");
    }
}

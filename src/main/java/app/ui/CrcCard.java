package app.ui;

/**
 * A CRC card. Its values are the model properties of the same names.
 */
public class CrcCard extends ModelElement {

    public CrcCard() {
    }

    /**
     * The superclass names are held as one text property, read on each call.
     */
    public String getSuperClasses() {
        return getModelPropertyAsString("superClasses");
    }

    public String getSubClasses() {
        return getModelPropertyAsString("subClasses");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }
}

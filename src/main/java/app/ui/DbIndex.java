package app.ui;

/**
 * An index of a database table ("DBIndex"). Its values are the model properties of the same names.
 */
public class DbIndex extends DbObject {

    public DbIndex() {
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    public String getTablespace() {
        return getModelPropertyAsString("tablespace");
    }

    public boolean isClustered() {
        return getModelPropertyAsBoolean("clustered");
    }

    public boolean isUnique() {
        return getModelPropertyAsBoolean("unique");
    }

    public String getFunction() {
        return getModelPropertyAsString("function");
    }

    public ModelElement[] getColumns() {
        // The listed columns as elements, in the collection's order.
        return getModelPropertyAsMetaModelElementCollection("columns").toMetaModelElementArray();
    }
}

package app.ui;

/**
 * A column of a database table ("DBColumn"). Its values are the model properties of the same names.
 */
public class DbColumn extends ModelElement {

    public DbColumn() {
    }

    public String getType() {
        return getModelPropertyAsString("type");
    }

    public int getLength() {
        return getModelPropertyAsInt("length");
    }

    public int getScale() {
        return getModelPropertyAsInt("scale");
    }

    public String getDefaultValue() {
        return getModelPropertyAsString("defaultValue");
    }

    public String getIdGeneratorKey() {
        return getModelPropertyAsString("idGeneratorKey");
    }

    public String getCheckConstraint() {
        return getModelPropertyAsString("checkConstraint");
    }

    public boolean isGenerated() {
        return getModelPropertyAsBoolean("generated");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    public boolean isPrimaryKey() {
        return getModelPropertyAsBoolean("primaryKey");
    }

    public boolean isNullable() {
        return getModelPropertyAsBoolean("nullable");
    }

    public boolean isUnique() {
        return getModelPropertyAsBoolean("unique");
    }

    /** The entries through which this column refers to other tables' columns (see ColumnMetaEntry). */
    public ColumnMetaList getMetaList() {
        ElementCollection list = getModelPropertyAsCompositeMetaModelElementCollection("metaList");
        return list instanceof ColumnMetaList ? (ColumnMetaList) list : null;
    }
}

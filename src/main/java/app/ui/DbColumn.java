package app.ui;

/**
 * A "DBColumn" of a schema table. Its data type is the code of a DataTypes entry; the other
 * settings are kept as the column's model properties of the same name. The spreadsheet export
 * reads its type name ("type"), length, scale, keys and its meta list.
 */
public class DbColumn extends DbObject {

    /**
     * A column with the settings a user gives it in the properties panel (type name, length,
     * default value, auto increment and id generator), unset.
     */
    public DbColumn() {
        // These start unset, so a new column has no type text and length 0. The dataType code
        // itself is not written here.
        setModelPropertyAsString("type", null);
        setLength(0);
        setDefaultValue(null);
        setAutoIncrement(false);
        setIdGenerator(null);
    }

    /**
     * The data type's code: the type that the type name gives, else the "dataType" code.
     */
    public int getDataTypeCode() {
        // Type text that names a known type wins over the stored code; unknown text falls back to
        // dataType. Whitespace around the text is ignored.
        DataType2 type = getType() == null ? null : DataTypes.forName(getType().trim());
        return type != null ? type.getCode() : getModelPropertyAsInt("dataType");
    }

    public void setDataTypeCode(int code) {
        setModelPropertyAsInt("dataType", code);
    }

    public int getLength() {
        return getModelPropertyAsInt("length");
    }

    public void setLength(int length) {
        setModelPropertyAsInt("length", length);
    }

    public String getDefaultValue() {
        return getModelPropertyAsString("defaultValue");
    }

    public void setDefaultValue(String defaultValue) {
        setModelPropertyAsString("defaultValue", defaultValue);
    }

    public boolean isAutoIncrement() {
        return getModelPropertyAsBoolean("autoIncrement");
    }

    public void setAutoIncrement(boolean autoIncrement) {
        setModelPropertyAsBoolean("autoIncrement", autoIncrement);
    }

    /**
     * The id generator of an auto-increment column: "native", "sequence", ...
     */
    public String getIdGenerator() {
        return getModelPropertyAsString("idGenerator");
    }

    public void setIdGenerator(String idGenerator) {
        setModelPropertyAsString("idGenerator", idGenerator);
    }

    public String getSequenceName() {
        return getModelPropertyAsString("sequenceName");
    }

    public void setSequenceName(String sequenceName) {
        setModelPropertyAsString("sequenceName", sequenceName);
    }

    /**
     * When the database fills the column: 0 never, 2 always, 3 on insert.
     */
    public int getGenerated() {
        return getModelPropertyAsInt("generated");
    }

    public void setGenerated(int generated) {
        setModelPropertyAsInt("generated", generated);
    }

    public String getType() {
        return getModelPropertyAsString("type");
    }

    public int getScale() {
        return getModelPropertyAsInt("scale");
    }

    public String getIdGeneratorKey() {
        return getModelPropertyAsString("idGeneratorKey");
    }

    public String getCheckConstraint() {
        return getModelPropertyAsString("checkConstraint");
    }

    /** Whether the database fills the column (see getGenerated). */
    public boolean isGenerated() {
        // Any non-zero value counts, not only 2 and 3.
        return getGenerated() != 0;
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
        // Anything other than a ColumnMetaList, or no list at all, gives null.
        return list instanceof ColumnMetaList ? (ColumnMetaList) list : null;
    }

    /**
     * Sets the data type by its name (its code and its "type" text).
     */
    public void setTypeName(String typeName) {
        // An unknown name keeps the old code but still replaces the type text, and getDataTypeCode
        // then falls back to that code.
        DataType2 type = DataTypes.forName(typeName);
        if (type != null) {
            setDataTypeCode(type.getCode());
        }
        setModelPropertyAsString("type", typeName);
    }

    /**
     * Sets the length; -1 (no size given) leaves it.
     */
    public void setPrecision(int precision) {
        // 0 is written; only negative values are ignored, so -1 keeps the old length.
        if (precision >= 0) {
            setLength(precision);
        }
    }

    public void setScale(int scale) {
        setModelPropertyAsInt("scale", scale);
    }

    /** The column's data type (see getDataTypeCode), null for none. */
    public DataType2 getDataType() {
        // Null when the code is not in the table.
        return DataTypes.forCode(getDataTypeCode());
    }
}

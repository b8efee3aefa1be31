package app.ui;

/**
 * A foreign key between two database tables ("DBForeignKey"). Its values are the model properties of the same names.
 */
public class ForeignKeyElement extends DbObject implements ForeignKey {

    public ForeignKeyElement() {
    }

    public String getPhrase1() {
        return getModelPropertyAsString("phrase1");
    }

    /**
     * A cardinality code; FormatUtil.format(int) turns codes 0 to 3 into names.
     */
    public int getCardinality1() {
        return getModelPropertyAsInt("cardinality1");
    }

    public String getPhrase2() {
        return getModelPropertyAsString("phrase2");
    }

    public int getCardinality2() {
        return getModelPropertyAsInt("cardinality2");
    }

    public boolean isIdentifying() {
        return getModelPropertyAsBoolean("identifying");
    }

    public String getOnUpdate() {
        return getModelPropertyAsString("onUpdate");
    }

    public String getOnDelete() {
        return getModelPropertyAsString("onDelete");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    public ModelElement[] getIndexColumns() {
        // The columns of the index the key uses, as an array.
        return getModelPropertyAsMetaModelElementCollection("indexColumns").toMetaModelElementArray();
    }

    /**
     * The table the key belongs to: the source end of the relationship, else its parent.
     */
    public NamedElement getOwnerTable() {
        // Falls back to the key's parent when the relationship has no source end.
        ModelElement from = getFromModelElement();
        return from != null ? from : getParent();
    }

    /**
     * The table the key refers to: the target end of the relationship.
     */
    public NamedElement getReferencedTable() {
        // Null when the relationship has no target end.
        return getToModelElement();
    }
}

package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maps an attribute to the "DBColumn" of the table that is linked to it ("attributeModel"), made
 * when there is none: the column takes the attribute's derived name, the data type named by the
 * attribute's type and the primary-key flag.
 */
public class AttributeColumnMapper extends ColumnMapper {

    private final ModelFactory modelFactory;
    private final ModelElement table;
    private final ArrayList elements;
    private final ArrayList relationships;
    private final NameResolver nameResolver;

    public AttributeColumnMapper(ModelFactory modelFactory, ModelElement table, ArrayList elements,
            ArrayList relationships, NameResolver nameResolver) {
        this.modelFactory = modelFactory;
        this.table = table;
        this.elements = elements;
        this.relationships = relationships;
        this.nameResolver = nameResolver;
    }

    public ModelElement mapAttribute(AttributeElement attribute, ModelElement classElement, boolean rename,
            boolean primaryKey) {
        // Worked out every call, but for an existing column it is used only when renaming.
        String name = modelFactory.getNamingRules().toColumnName(attribute.getName());
        DbColumn column = findColumn(attribute);
        // Columns are found by their "attributeModel" link, not by name, so a renamed attribute
        // keeps its column.
        if (column == null) {
            column = (DbColumn) table.createChild("DBColumn");
            column.setName(name);
            column.setModelPropertyAsMetaModelElement("attributeModel", attribute);
            // Only new columns go into elements; relationships is left alone.
            elements.add(column);
        } else if (rename && !name.equals(column.getName()) && !column.setName(name) && changeTracker != null) {
            changeTracker.recordRenameFailure(column, "column", name);
        }
        // An unknown or unset type name leaves the column's type as it was.
        DataType2 type = DataTypes.forName(attribute.getModelPropertyAsString("type"));
        if (type != null) {
            column.setTypeName(type.getName());
        }
        // Overwritten on every call, for new and existing columns alike.
        column.setModelPropertyAsBoolean("primaryKey", primaryKey);
        return column;
    }

    private DbColumn findColumn(AttributeElement attribute) {
        for (Iterator it = table.childIterator("DBColumn"); it.hasNext();) {
            DbColumn column = (DbColumn) it.next();
            if (column.getModelPropertyAsMetaModelElement("attributeModel") == attribute) {
                return column;
            }
        }
        return null;
    }
}

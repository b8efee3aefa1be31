/*
 * Maps a class model element onto a DBTable element and keeps the table's columns in step with the
 * class's attributes. mapClass finds the table through the class's ORMClassDetail or creates one,
 * settles its name, then calls syncColumns. syncColumns takes a snapshot of the table's DBColumn
 * children, lets an AttributeColumnMapper map each non-classifier attribute, and removes each
 * column it returns from the snapshot, so what is left has no attribute behind it. The change
 * tracker may be null: then nothing is confirmed or recorded, and a table found through the detail
 * keeps its current name.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class ClassTableMapper {
    private final ModelFactory modelFactory;
    private final ArrayList elements;
    private final ArrayList relationships;
    private final NameResolver nameResolver;
    /**
     * Not final and may be null; mapClass guards each direct use and syncColumns hands it to the
     * column mapper as is.
     */
    private ChangeTracker changeTracker;

    public ClassTableMapper(final ModelFactory modelFactory, final ArrayList elements, final ArrayList relationships, final NameResolver nameResolver, final ChangeTracker changeTracker) {
        this.modelFactory = modelFactory;
        this.elements = elements;
        this.relationships = relationships;
        this.nameResolver = nameResolver;
        this.changeTracker = changeTracker;
    }

    public ModelElement mapClass(final ModelElement classElement) {
        final ModelElement detail = DetailUtil.getDetail(classElement, "ORMClassDetail", this.modelFactory.getSession());
        ModelElement table = detail.getModelPropertyAsMetaModelElement("tableModel");
        // A name from the resolver counts as explicit and is applied without asking the tracker;
        // otherwise the naming rules derive one from the trimmed class name.
        String tableName = this.nameResolver.getTableNames().getTableName(classElement);
        boolean explicitName = false;
        if (tableName == null) {
            tableName = this.modelFactory.getNamingRules().toTableName(classElement.getName().trim());
        }
        else {
            explicitName = true;
        }
        // An existing table is renamed only when the name is explicit or the tracker confirms it;
        // for an explicit name, confirmTableName is never called because the check short-circuits.
        if (table != null && this.changeTracker != null && (explicitName || this.changeTracker.confirmTableName(classElement, table, tableName, 0))) {
            // setName is tried only when the name differs; a failed rename is recorded as a
            // failure, while an unchanged name or a successful rename records the table.
            if (!tableName.equals(table.getName()) && !table.setName(tableName)) {
                this.changeTracker.recordRenameFailure(table, "table", tableName);
            }
            else {
                this.changeTracker.recordTable(classElement, table, 0);
            }
        }
        // A new table is attached to the class and named before it is recorded, and the classModel
        // and tableModel properties link the two both ways so a later call finds it through the
        // detail.
        if (table == null) {
            table = this.modelFactory.getSession().createElement("DBTable");
            this.modelFactory.attachTable(classElement, table);
            table.setName(tableName);
            if (this.changeTracker != null) {
                this.changeTracker.recordTable(classElement, table, 0);
            }
            table.setModelPropertyAsMetaModelElement("classModel", classElement);
            detail.setModelPropertyAsMetaModelElement("tableModel", table);
        }
        else {
            this.modelFactory.updateTable(classElement, table);
        }
        // Columns are synced for both new and existing tables.
        this.syncColumns(classElement, table);
        return table;
    }

    private void syncColumns(final ModelElement classElement, final ModelElement table) {
        // Snapshot of the current columns; each column kept by an attribute is removed from it
        // below.
        final ArrayList<ModelElement> columns = new ArrayList<ModelElement>();
        this.collectColumns(table, columns);
        final ModelSession session = this.modelFactory.getSession();
        final ColumnMapper columnMapper = new AttributeColumnMapper(this.modelFactory, table, this.elements, this.relationships, this.nameResolver);
        columnMapper.setChangeTracker(this.changeTracker);
        final AttributeEntry[] attributes = ModelUtils2.getAttributes(classElement, (AttributeFilter) null);
        for (int i = 0; i < attributes.length; ++i) {
            final AttributeElement attribute = attributes[i].getAttribute();
            if (this.isInstanceAttribute(attribute, session)) {
                // mapAttribute returns the column it used, and removing that column from the
                // snapshot spares it from deletion; the last argument is the includeInPrimaryKey
                // flag from the attribute's EJBAttributeCodeDetail.
                columns.remove(columnMapper.mapAttribute(attribute, classElement, true, CodeDetailUtil.getCodeDetail(attribute, session, "EJBAttributeCodeDetail").getModelPropertyAsBoolean("includeInPrimaryKey")));
            }
        }
        final ArrayList<ModelElement> indexColumns = new ArrayList<ModelElement>();
        // Columns named as indexColumn by any relationship end in this array are collected so they
        // survive deletion; a null array means there are none.
        final RelationshipEnd[] aNamedEndArray = ((RelationshipOwner)table).toToRelationshipArray();
        if (aNamedEndArray != null) {
            for (int j = 0; j < aNamedEndArray.length; ++j) {
                final ModelElement modelPropertyAsMetaModelElement = aNamedEndArray[j].getModelPropertyAsMetaModelElement("indexColumn");
                if (modelPropertyAsMetaModelElement != null) {
                    indexColumns.add(modelPropertyAsMetaModelElement);
                }
            }
        }
        // Columns left without a mapped attribute are deleted unless protected or used as an index column
        for (final ModelElement column : columns) {
            if (!ElementChecks.isProtected(column) && !indexColumns.contains(column)) {
                ModelUtil.delete(column);
            }
        }
    }

    /**
     * Attributes whose scope selection is classifier get no column; every other scope counts as
     * instance-level and returns true.
     */
    protected boolean isInstanceAttribute(final ModelElement attribute, final ModelSession session) {
        if (!attribute.getModelPropertyAsStringSelection("scope").equals("classifier")) {
            CodeDetailUtil.getCodeDetail(attribute, session, "EJBAttributeCodeDetail");
            return true;
        }
        return false;
    }

    /**
     * Appends the table's DBColumn children to list; a null iterator leaves the list unchanged.
     */
    private void collectColumns(final ModelElement table, final ArrayList list) {
        final Iterator childIterator = table.childIterator("DBColumn");
        if (childIterator != null) {
            while (childIterator.hasNext()) {
                list.add((ModelElement) childIterator.next());
            }
        }
    }
}

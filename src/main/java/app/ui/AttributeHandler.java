package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The default {@link TableRowProvider}: a row group a element, headed ID, Name and the element's
 * properties, with the groups of its children under it. Subclasses name the properties of their
 * element type, or build the headers and values themselves.
 */
public class AttributeHandler implements TableRowProvider {
    /** The shape the rows are made for, when made from a diagram. */
    protected Document2 element;
    /** The model element the rows are made for. */
    protected ModelElement source;

    public AttributeHandler() {
    }

    public RowGroup appendRows(Document2 document, RowGroup parent, ExportContext xContext) {
        // The shape is kept even when it has no model element, in which case no group is made and
        // null is returned.
        this.element = document;
        ModelElement model = document.getModelElement();
        if (model == null) {
            return null;
        }
        return appendRows(model, parent, xContext);
    }

    public RowGroup appendRows(ModelElement element, RowGroup parent, ExportContext xContext) {
        prepareRows(element);
        Object[][] table = buildTable(element, xContext);
        // The resolved ID is the group's key, its id and the row's first value.
        String key = BaseDiagramHandler.resolveId(element.getId(), xContext);
        // Headers and values must have the same length; each gains two slots, so one documentation
        // property gives {"ID", "Name", its label}.
        String[] headers = new String[table[0].length + 2];
        Object[] values = new Object[table[1].length + 2];
        headers[0] = "ID";
        headers[1] = "Name";
        values[0] = key;
        values[1] = element.getNickname();
        System.arraycopy(table[0], 0, headers, 2, table[0].length);
        System.arraycopy(table[1], 0, values, 2, table[1].length);
        RowGroup group = new RowGroup();
        group.setLabel(getElementType(element.getModelType()));
        group.setKey(key);
        group.setId(key);
        group.setTitle(element.getNickname());
        group.setHeaders(headers);
        group.addRow(values);
        ModelElement owner = element.getParent();
        if (owner != null) {
            group.setParentId(BaseDiagramHandler.resolveId(owner.getId(), xContext));
            group.setParentName(owner.getNickname());
        }
        // Recorded before the children are added, so their rows can look this element up.
        xContext.getIdMap().put(element, key);
        // With no parent the group is returned but attached nowhere.
        if (parent != null) {
            parent.addRow(group);
        }
        TableBuilderRegistry registry = TableBuilderRegistry.getInstance();
        String[] childTypes = getChildTypeNames();
        for (int i = 0; childTypes != null && i < childTypes.length; i++) {
            ModelElement[] children = element.toChildrenArray(childTypes[i]);
            for (int j = 0; j < children.length; j++) {
                // Only children included in the export get groups.
                if (xContext.isIncluded(children[j])) {
                    registry.createBuilder(childTypes[i]).appendRows(children[j], group, xContext);
                }
            }
        }
        String[][] templateTypes = getTemplateTypeNames();
        for (int i = 0; templateTypes != null && i < templateTypes.length; i++) {
            ModelProperty property = element.getModelPropertyByName(templateTypes[i][0]);
            // Skipped when the element lacks the property, so builders never see a missing
            // collection.
            if (property == null) {
                continue;
            }
            ModelElement[] children = element.getModelPropertyAsMetaModelElementCollection(templateTypes[i][0])
                    .toMetaModelElementArray();
            for (int j = 0; j < children.length; j++) {
                // The builder comes from the pair's type name, not the element's own type, and
                // these elements skip the inclusion check.
                registry.createBuilder(templateTypes[i][1]).appendRows(children[j], group, xContext);
            }
        }
        return group;
    }

    /**
     * Takes the element the next rows are made for.
     */
    public void prepareRows(ModelElement element) {
        this.source = element;
    }

    /** Returns a 2 row table, a row for headers, and a row for values. */
    protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
        List names = new ArrayList();
        List values = new ArrayList();
        addProperties(element, names, values, xContext);
        // Row 0 is a String array of headers, row 1 the values in the same order.
        return new Object[][] { names.toArray(new String[names.size()]), values.toArray() };
    }

    /**
     * Adds the headers and values of the element's properties; by default its documentation.
     */
    protected void addProperties(ModelElement element, List names, List values, ExportContext context) {
        appendProperties(element, names, values, new String[] { "documentation" }, null, context);
    }

    /**
     * Adds a header and a value a named property, then those of {@link #getExtraProperties()}.
     * @param headers the headers of the first properties, in order; the others get their label.
     */
    protected void addProperties(ModelElement element, List names, List values, String[] propertyNames,
            String[] headers, ExportContext context) {
        collectProperties(this, element, names, values, propertyNames, headers, context);
        // Extra properties always get label headers, after the named ones.
        collectProperties(this, element, names, values, getExtraProperties(), null, context);
    }

    protected void appendProperties(ModelElement element, List names, List values, String[] propertyNames,
            String[] headers, ExportContext context) {
        addProperties(element, names, values, propertyNames, headers, context);
    }

    /**
     * Adds a header and a value a named property: an element is given by its row key, a flag as
     * formatted by the handler (or plainly without one), anything else as its text.
     */
    public static void collectProperties(AttributeHandler handler, ModelElement element, List names, List values,
            String[] propertyNames, String[] headers, ExportContext context) {
        for (int i = 0; propertyNames != null && i < propertyNames.length; i++) {
            String name = propertyNames[i];
            // Headers shorter than the names list leave the rest to their labels.
            names.add(headers != null && i < headers.length ? headers[i] : NameUtils.label(name));
            ModelProperty property = element.getModelPropertyByName(name);
            Object value = property == null ? null : property.getValueAsObject();
            // For relations without a set "from" or "to", the end elements stand in.
            if ("from".equals(name) && value == null) {
                value = element.getFromModelElement();
            } else if ("to".equals(name) && value == null) {
                value = element.getToModelElement();
            }
            if (value instanceof ModelElement) {
                values.add(BaseDiagramHandler.resolveId(((ModelElement) value).getId(), context));
            } else if (value instanceof Boolean) {
                boolean flag = ((Boolean) value).booleanValue();
                // With no handler the plain NameUtils format is used.
                values.add(handler == null ? NameUtils.formatBoolean(flag) : handler.formatBoolean(flag));
            } else {
                // A missing property adds a null value, keeping headers and values aligned.
                values.add(property == null ? null : property.getValueAsString());
            }
        }
    }

    /** Properties added after those a handler names. */
    protected String[] getExtraProperties() {
        return new String[0];
    }

    /** The child types whose elements get groups under the element's group. */
    protected String[] getChildTypeNames() {
        return new String[0];
    }

    /** Pairs of a property holding elements and the type of those elements. */
    protected String[][] getTemplateTypeNames() {
        return new String[0][];
    }

    /**
     * Provides a type name if one is not provided in feature.
     */
    protected String getTypeName(String typeName) {
        // Returns the name unchanged unless a subclass overrides it.
        return typeName;
    }

    /** The label of the element type's row group. */
    protected String getElementType(String modelType) {
        return getTypeName(modelType);
    }

    protected String formatBoolean(boolean value) {
        return NameUtils.formatBoolean(value);
    }

    protected String transitFromName(ModelElement element, ExportContext xContext) {
        return NameUtils.getTransitFrom(element, xContext.getOptions());
    }

    protected String transitToName(ModelElement element, ExportContext xContext) {
        return NameUtils.getTransitTo(element, xContext.getOptions());
    }

    /** The element's stereotypes, as "<<a>> <<b>>". */
    protected String formatStereotypes(ModelElement element) {
        StereotypeList list = new StereotypeList();
        ModelAttribute[] stereotypes = element.getStereotypes();
        for (int i = 0; i < stereotypes.length; i++) {
            // Each stereotype must also be a ModelElement for this cast.
            list.addMetaModelElement((ModelElement) stereotypes[i]);
        }
        return NameUtils.formatStereotypes(list);
    }

    /** The row keys of the columns. */
    protected String formatColumns(ModelElement[] columns, ExportContext xContext) {
        return NameUtils.nameOf(columns, xContext.getIdMap());
    }
}

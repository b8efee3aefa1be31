/*
 * Exports requirement diagrams in two passes over the diagram's shapes. Included elements that are
 * not Requirements go straight to the row builder registered for their model type. Requirements
 * are held back and given a shared column set: ID, Type, Name, Transit From and Transit To, then
 * each distinct qualified tagged value name found on any requirement, in first-seen order.
 * addRequirementRow then fills one row per requirement against those columns, sets its parent,
 * gives it a style array and records its ID in the context's ID map.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Export handler for Requirement Diagrams.
 * Requirements are exported as rows with one column per tagged value; other
 * elements are passed to their related TableRowProvider.
 */

public class RequirementDiagramHandler extends BaseDiagramHandler {
    /**
     * Override to defer rows for non-Requirements to the related TableRowProvider.
     */
    @Override
    public final ExportTable buildTable(ContentNode node, ExportContext context, ModelSession session) {
        ExportTable table = super.createTable(node, context);
        // The table is unsorted, so rows for other elements appear in shape order first, followed
        // by all requirement rows in shape order.
        table.setSorted(false);

        Iterator it = node.getShapeIterator();

        if (it != null) {
            java.util.List requirements = new ArrayList();

            while (it.hasNext()) {
                Document2 document = (Document2) it.next();
                ModelElement element = document.getModelElement();

                // Shapes with no model element, or whose element the context excludes, add
                // nothing.
                if (element != null && context.isIncluded(element)) {
                    if ("Requirement".equals(element.getModelType())) {
                        requirements.add(document);
                    } else {
                        // The builder is used without a null check, so each model type reaching
                        // this point relies on the registry returning one.
                        TableRowProvider builder = TableBuilderRegistry.getInstance().createBuilder(
                                element.getModelType());
                        builder.appendRows(document, table, context);
                    }
                }
            }

            if (!requirements.isEmpty()) {
                java.util.List propertyNames = new ArrayList();
                final int reqLen = requirements.size();

                for (int i = 0; i < reqLen; i++) {
                    // The cast assumes every Requirement element is a ModelItem.
                    ModelItem modelItem = (ModelItem) ((Document2) requirements.get(i)).getModelElement();
                    TaggedValueOwner taggedOwner = modelItem.getTaggedValueOwner();

                    if (taggedOwner != null) {
                        ModelElement[] values = taggedOwner.toChildrenArray("TaggedValue");

                        if (values != null) {
                            final int tvLen = values.length;

                            for (int j = 0; j < tvLen; j++) {
                                TaggedValue taggedValue = (TaggedValue) values[j];
                                String propertyName = taggedValue.getName();
                                String stereotypeName = null;

                                // When the definition leads to a stereotype, its name is passed to
                                // qualifiedName together with the property name; otherwise null is
                                // passed.
                                TaggedValueDefinition definition = taggedValue.getDefinition();

                                if (definition != null) {
                                    Stereotype stereotype = TaggedValueUtil.findStereotype(
                                            modelItem, definition);

                                    if (stereotype != null) {
                                        stereotypeName = stereotype.getName();
                                    }
                                }

                                String qualifiedName = TaggedValueUtil.qualifiedName(propertyName,
                                        stereotypeName, true);

                                // Names already collected from an earlier requirement are skipped,
                                // so each qualified name gets exactly one column.
                                if (!propertyNames.contains(qualifiedName)) {
                                    propertyNames.add(qualifiedName);
                                }
                            }
                        }
                    }
                }

                java.util.List columnNames = new ArrayList();
                columnNames.add("ID");
                columnNames.add("Type");
                columnNames.add("Name");
                columnNames.add("Transit From");
                columnNames.add("Transit To");
                // The tagged value columns start at index 5, which matches baseIndex in
                // addRequirementRow; with two collected names there are seven columns.
                columnNames.addAll(propertyNames);

                String[] columns = (String[]) columnNames.toArray(new String[columnNames.size()]);

                // Every row uses the same columns and name list, so a requirement without some
                // tagged value leaves that cell null.
                for (int i = 0; i < reqLen; i++) {
                    Document2 document = (Document2) requirements.get(i);
                    addRequirementRow(document, table, columns, propertyNames, context, session);
                }
            }
        }

        return table;
    }

    /**
     * Adds a row representing the requirement of the given document to the parent row.
     */
    private void addRequirementRow(Document2 doc, TableRow parentRow, String[] columns,
            java.util.List names, ExportContext context, ModelSession session) {
        ModelItem element = (ModelItem) doc.getModelElement();
        String rowName = ViewTypes.DEFAULT;
        String objectId = resolveId(doc.getId(), context);
        String documentName = doc.getDisplayName();

        String typeName = NameUtils.getLabel(element);
        // Any cell not filled below stays null.
        String[] row = new String[columns.length];
        row[0] = objectId;
        row[1] = typeName;
        row[2] = documentName;
        row[3] = NameUtils.getTransitFrom(element, context.getOptions());
        row[4] = NameUtils.getTransitTo(element, context.getOptions());
        int baseIndex = 5;

        TaggedValueOwner taggedOwner = element.getTaggedValueOwner();

        if (taggedOwner != null) {
            ModelElement[] values = taggedOwner.toChildrenArray("TaggedValue");

            if (values != null) {
                // The Text and ID special cases each apply at most once per row; later matching
                // values are formatted the ordinary way.
                boolean textUsed = false;
                boolean idUsed = false;
                // A qualified name already seen on this requirement is skipped, so the first
                // tagged value under that name fills the cell.
                Collection used = new HashSet(); // Track qualified names from tagged values to avoid duplicates.
                int tvLen = values.length;

                for (int k = 0; k < tvLen; k++) {
                    TaggedValue taggedValue = (TaggedValue) values[k];
                    String propertyName = taggedValue.getName();
                    String stereotypeName = null;

                    TaggedValueDefinition definition = taggedValue.getDefinition();

                    if (definition != null) {
                        Stereotype stereotype = TaggedValueUtil.findStereotype(
                                element, definition);

                        if (stereotype != null) {
                            stereotypeName = stereotype.getName();
                        }
                    }

                    String qualifiedName = TaggedValueUtil.qualifiedName(propertyName,
                            stereotypeName, true);

                    if (!used.contains(qualifiedName)) {
                        used.add(qualifiedName);
                        String valueText;

                        // A Text tagged value whose value type is 3 shows the element's text from
                        // TextHelper instead of its stored value.
                        if ("Text".equals(propertyName) &&
                                (taggedValue.getValueType() == 3) &&
                                !textUsed) {
                            valueText = TextHelper.getText(element);
                            textUsed = true;
                        } else if (!idUsed && "ID".equals(propertyName) &&
                                    ((taggedValue.getValueType() == 0) || (taggedValue
                                            .getValueType() == 4))) {
                            // An ID tagged value of value type 0 or 4 shows the element's
                            // formatted name, and NameFormatter.init() is called before
                            // formatting.
                            NameFormatter.init();
                            valueText = NameFormatter.formatName(element);
                            idUsed = true;
                        } else {
                            // Every other tagged value is formatted by ColorUtil, using the value,
                            // the tagged value and the session.
                            valueText = ColorUtil.format(taggedValue.getValue(),
                                    taggedValue, session);
                        }

                        // The position in the shared name list picks the cell, for example index 1
                        // writes row[6]; a name missing from the list writes nothing.
                        int index = names.indexOf(qualifiedName);

                        if (index > -1) {
                            row[baseIndex + index] = valueText;
                        }
                    }
                }
            }
        }

        TableRow tableRow = new TableRow();
        tableRow.setName(rowName);
        tableRow.setColumns(columns);
        tableRow.setValues(row);
        tableRow.setId(objectId);
        tableRow.setTitle(documentName);

        // The row is added to the parent before its parent ID and name are set on it.
        parentRow.addRow(tableRow);
        ContainerElement parent = element.getParent();

        // A null model parent leaves the parent ID and name unset.
        if (parent != null) {
            tableRow.setParentId(resolveId(parent.getId(), context));
            tableRow.setParentName(parent.getNickname());
        }

        try {
            CellStyle style = new CellStyle();
            StyleValue styleValue = new StyleValue();
            style.set(StyleKeys.FILL, styleValue);

            // The array has baseIndex (five) entries, and only index 4, the same position as the
            // Transit To column, gets the fill style; the rest are null.
            StyleData[] styles = new StyleData[baseIndex];
            styles[baseIndex - 1] = style;
            tableRow.setStyles(styles);
        } catch (StyleException e) {
            Logger.logException(e);
        }
        
        // The requirement is mapped to its resolved shape ID, the same ID written in the row's
        // first cell.
        context.getIdMap().put((ModelElement) element, objectId);
    }

    /**
     * Association and RQTrace are reported as the handled types.
     */
    @Override
    protected String[] getHandledTypes() {
        return new String[] { "Association",
                "RQTrace" };
    }
}

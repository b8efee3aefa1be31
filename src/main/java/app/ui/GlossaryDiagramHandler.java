/*
 * Builds one table listing every Glossary element of the project's model that the context
 * includes, not just the shapes on the diagram. The glossaries are sorted by nickname, and each
 * one's rows come from the builder registered for its model type.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Export handler that lists the Glossary elements of the model as the content of a single table.
 */
public class GlossaryDiagramHandler extends BaseDiagramHandler {
    @Override
    public ExportTable buildTable(ContentNode node, ExportContext context, ModelSession session) {
        ExportTable table = createTable(node, context);

        boolean[] flags = table.getFlags();

        if (flags != null) {
            // This clears the second flag of the base table, so the flags array must have at least
            // two entries.
            flags[1] = false;
        }

        // The model is taken from the node's project rather than from the session argument.
        table.setSorted(false);
        ModelSession model = node.getProject().getModel();
        Iterator it = model.getElementsOfType(
                "Glossary");

        if (it != null) {
            List glossaries = new ArrayList();

            while (it.hasNext()) {
                ModelElement element = (ModelElement) it.next();

                if (context.isIncluded(element)) {
                    glossaries.add(element);
                }
            }

            // Nickname order, with null nicknames first, sets the row order, because the table is
            // marked unsorted.
            Collections.sort(glossaries, new NicknameComparator(this));

            for (int i = 0, len = glossaries.size(); i < len; i++) {
                ModelElement glossary = (ModelElement) glossaries.get(i);
                // The builder is used without a null check, so each glossary's model type relies
                // on the registry returning one.
                TableRowProvider builder = TableBuilderRegistry.getInstance()
                        .createBuilder(glossary.getModelType());

                builder.appendRows(glossary, table, context);
            }
        }

        return table;
    }
}

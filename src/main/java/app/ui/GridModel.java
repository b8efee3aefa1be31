package app.ui;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;

/**
 * The rows of a grid diagram pane: the elements of the grid's entry type in its session, read
 * again on each reload.
 */
public class GridModel {
    private final GridDiagram diagram;
    private final ModelSession session;
    private final List<GridRow> rows = new ArrayList<GridRow>();
    private DiagramPane view;

    public GridModel(GridDiagram diagram, ModelSession session) {
        this.diagram = diagram;
        this.session = session;
        // Rows are read here, so getRows is filled before any view is bound.
        reload();
    }

    /**
     * Until this is called, view is null: isCreateEnabled is false and the popup menu is empty.
     */
    public void bind(DiagramPane view) {
        this.view = view;
    }

    /**
     * Reads the rows of the session and, when it includes them, its referenced projects; keeps
     * those under the grid's model element, if it names one, whose name holds the filter text.
     */
    public void reload() {
        // Cleared first so that a reload replaces the rows instead of appending to them.
        rows.clear();
        // The session itself, plus its referenced projects only when the session includes them.
        ModelSession[] sessions = ModelUtils.getModelSessions(session, session.includesReferenced());
        String parentId = diagram.getProperty("modelElement");
        String filter = diagram.getProperty("filterText");
        for (int i = 0; i < sessions.length; i++) {
            for (GridRow row : ElementGrid.forDiagram(diagram, sessions[i]).getRows()) {
                // A GridRow is always built from a ModelElement, so this cast holds.
                ModelElement parent = ((ModelElement) row.getItem()).getParent();
                // With a parent id set, an element without a parent is dropped. An empty filter
                // keeps every row; filter "ord" becomes "*ord*" and keeps any name containing it.
                if ((parentId == null || parent != null && parentId.equals(parent.getId()))
                        && (filter == null || filter.length() == 0
                                || ModelUtils.matches("*" + filter + "*", row.getItem().getNickname()))) {
                    rows.add(row);
                }
            }
        }
    }

    public List<GridRow> getRows() {
        // The live list: the next reload changes it in place.
        return rows;
    }

    /** The toolbar's tools, as the pane registered them. */
    public GridEntry[] collectEntries(GridPanelManager manager) {
        // The toolbar tools come in this order: grid spec, Find, create.
        return manager.buildEntries(new String[] {ActionCommands.gridDiagramSpec, ActionCommands.find,
                ActionCommands.createModel});
    }

    public boolean isCreateEnabled() {
        return view != null && view.isWritable();
    }

    /** The columns Find searches, offered as check boxes: the name to start. */
    public GridOption[] getSpecs() {
        String[] columns = getColumns();
        // One more than the columns, with Name at index 0. For example, two columns give three
        // options, and only Name starts checked.
        GridOption[] specs = new GridOption[columns.length + 1];
        specs[0] = new GridOption(Localizer.getInstance().translate("Name"), true);
        for (int i = 0; i < columns.length; i++) {
            specs[i + 1] = new GridOption(columns[i], false);
        }
        return specs;
    }

    public String[] getColumns() {
        return diagram.getColumns();
    }

    /**
     * The grid's menu: New (an element of the entry type) and, with selected rows, Delete; both
     * only on a writable pane.
     */
    public JPopupMenu buildPopupMenu(final GridRow[] selected, GridRow focused) {
        JPopupMenu menu = new JPopupMenu();
        // An unbound or read-only pane gets an empty menu, which the mouse listener does not show.
        if (view == null || !view.isWritable()) {
            return menu;
        }
        Localizer labels = Localizer.getInstance();
        // The label uses the entry type when the menu is built; the action reads it again when
        // clicked.
        menu.add(new AbstractAction(labels.format("New {0}", diagram.getEntryType())) {
            public void actionPerformed(ActionEvent e) {
                CreateElementMenuItem.create(diagram.getEntryType(), null, session);
                // Refreshed so the new element shows as a row.
                view.refreshView();
            }
        });
        // Delete is offered only when at least one row is selected.
        if (selected != null && selected.length > 0) {
            menu.add(new AbstractAction(labels.translate("Delete")) {
                public void actionPerformed(ActionEvent e) {
                    delete(selected);
                }
            });
        }
        return menu;
    }

    /**
     * Deletes the rows' elements from the model as the model tree's Delete does (with their
     * relationships) and reloads the pane.
     */
    public void delete(GridRow[] selected) {
        // All the elements go to the tree controller in one call.
        ModelElement[] elements = new ModelElement[selected.length];
        for (int i = 0; i < selected.length; i++) {
            elements[i] = (ModelElement) selected[i].getItem();
        }
        ModelTreeController.getActive().delete(elements);
        // Needs a bound view: the pane is refreshed only after every element is deleted.
        view.refreshView();
    }
}

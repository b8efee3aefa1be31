package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * The pane of a grid diagram in the diagram area, over a model session: its grid model and the
 * table, scope, font and find widgets GridDiagramPaneBuilder builds into it.
 */
public class DiagramPane extends JPanel {
    private final ModelSession session;
    private final PaneContext context;
    private final FlagHolder flags = new FlagHolder();
    private final GridModel gridModel;
    private final GridTableModel tableModel;
    private final PaneStyler styler;
    private final GridPanelManager gridManager = new GridPanelManager();
    private final List<PropertyBinding> bindings = new ArrayList<PropertyBinding>();
    /**
     * This and the widget fields below stay null until setComponents, and their getters return
     * null before then.
     */
    private GridTable table;
    private GridSettings settings;
    private JPanel findPanel;
    private AbstractButton findButton;
    private JComboBox scopeCombo;
    private JCheckBox includeReferencedBox;
    private JSpinner fontSpinner;
    private GridOptionsPanel gridOptionsPanel;
    private AbstractButton gridButton;
    private JTextField searchField;
    private JLabel notFoundLabel;
    private JLabel statusLabel;
    /**
     * Milliseconds of the last selection change; 0 until one happens.
     */
    private long lastFocusTime;
    /**
     * True from setComponents until onClose.
     */
    private boolean ready;
    private boolean dirty;
    /**
     * Set once by postInit; needsInit returns its opposite.
     */
    private boolean initialized;

    public DiagramPane(ModelSession session, PaneContext context) {
        this.session = session;
        this.context = context;
        // The grid and table models are built at once from the context's diagram, before any
        // widget exists.
        this.gridModel = new GridModel(context.getDiagram(), session);
        this.tableModel = new GridTableModel(gridModel);
        // The styler gets the writable flag as it is now; a later change of the context does not
        // reach it, though isWritable reads it afresh.
        this.styler = new PaneStyler(context.isWritable());
    }

    public ModelSession getModelSession() {
        return session;
    }

    public ProjectContext getProjectContext() {
        // Read through the session on each call, not stored.
        return session.getProject();
    }

    public GridDiagram getDiagram() {
        return context.getDiagram();
    }

    /** The diagram the pane shows, as its cells' viewers read it. */
    public DiagramSpec getDiagramSpec() {
        return getDiagram();
    }

    /** The type of the grid's elements, naming the create button's spec. */
    public String getSpecKey() {
        return getDiagram().getEntryType();
    }

    public FlagHolder getFlags() {
        return flags;
    }

    public GridModel getGridModel() {
        return gridModel;
    }

    public GridTableModel getTableModel() {
        return tableModel;
    }

    public GridPanelManager getGridManager() {
        return gridManager;
    }

    public PaneStyler getStyler() {
        return styler;
    }

    public boolean isWritable() {
        return context.isWritable();
    }

    /** The grid's menu offers only changes, so a read-only pane shows none. */
    public boolean isPopupEnabled() {
        return isWritable();
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        // Only a flag; nothing here saves the pane or clears it.
        this.dirty = dirty;
    }

    /** What a bound field calls after storing its text: the rows are read again. */
    public Runnable getSpecProvider() {
        // A new runnable on each call; running it reloads the rows and tells the table.
        return new Runnable() {
            public void run() {
                refreshView();
            }
        };
    }

    public void addBinding(PropertyBinding binding) {
        bindings.add(binding);
    }

    public GridTable getTable() {
        return table;
    }

    public JCheckBox getIncludeReferencedBox() {
        return includeReferencedBox;
    }

    public GridOptionsPanel getGridOptionsPanel() {
        return gridOptionsPanel;
    }

    public AbstractButton getGridButton() {
        return gridButton;
    }

    public AbstractButton getFindButton() {
        return findButton;
    }

    public JPanel getFindPanel() {
        return findPanel;
    }

    public JTextField getSearchField() {
        return searchField;
    }

    public JLabel getNotFoundLabel() {
        return notFoundLabel;
    }

    public JSpinner getFontSpinner() {
        return fontSpinner;
    }

    public JComboBox getScopeCombo() {
        return scopeCombo;
    }

    public GridSettings getSettings() {
        return settings;
    }

    public long getLastFocusTime() {
        return lastFocusTime;
    }

    public boolean isReady() {
        return ready;
    }

    /** Joins the built widgets to the pane; from then on it is ready. */
    public void setComponents(JScrollPane scrollPane, GridTable table, GridSettings settings, JPanel findPanel,
            AbstractButton findButton, JPanel notFoundPanel, JComboBox scopeCombo, JCheckBox referencedCheck,
            JSpinner fontSpinner, FilterFields filterFields, JPanel rootPanel, GridOptionsPanel gridOptionsPanel,
            AbstractButton gridButton, JTextField nameField, JComboBox modelCombo, ModelElementModel modelModel,
            JTextField searchField, JLabel notFoundLabel, JLabel statusLabel) {
        this.table = table;
        this.settings = settings;
        this.findPanel = findPanel;
        this.findButton = findButton;
        this.scopeCombo = scopeCombo;
        this.includeReferencedBox = referencedCheck;
        this.fontSpinner = fontSpinner;
        this.gridOptionsPanel = gridOptionsPanel;
        this.gridButton = gridButton;
        this.searchField = searchField;
        this.notFoundLabel = notFoundLabel;
        this.statusLabel = statusLabel;
        // Set last, after every widget field is stored.
        this.ready = true;
    }

    /** Redraws the toolbar once its panels are set. */
    public void refreshToolBar() {
        // Nothing to redraw before the toolbar exists.
        if (gridManager.getToolBar() != null) {
            gridManager.revalidateToolBar(gridManager.getToolBar());
        }
    }

    public boolean needsInit() {
        return !initialized;
    }

    /** First showing: the scope combo shows the grid's stored scope (0 to start). */
    public void postInit() {
        // Marked first, so needsInit is false even if reading the scope throws below.
        initialized = true;
        String scope = getDiagram().getProperty("scope");
        // Needs setComponents first. The combo holds Integer items, so the stored text becomes a
        // number again; text that is not a number throws NumberFormatException.
        scopeCombo.setSelectedItem(Integer.valueOf(scope == null ? "0" : scope));
    }

    public void setSelectedRows(int[] rows) {
        // Replaces the selection; each index must be a valid row, and a repeated index just
        // selects it again.
        table.clearSelection();
        for (int i = 0; i < rows.length; i++) {
            table.addRowSelectionInterval(rows[i], rows[i]);
        }
    }

    /** The rows of the selected cells. */
    public GridRow[] getSelectedElements() {
        int[] rows = table.getSelectedRows();
        GridRow[] selected = new GridRow[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Each selected table row is read straight as an index into the grid model's rows.
            selected[i] = gridModel.getRows().get(rows[i]);
        }
        return selected;
    }

    /** Only the numbered scopes can be chosen; the ScopeOption entries head their groups. */
    public boolean canSelect(Object item) {
        // Group headings are other objects and are turned away.
        return item instanceof Integer;
    }

    /** Stores the chosen scope and reads the rows again (with or without referenced projects). */
    public void onScopeChanged() {
        // Stored as text: 2 becomes "2", which postInit reads back with Integer.valueOf.
        getDiagram().setProperty("scope", String.valueOf(scopeCombo.getSelectedItem()));
        refreshView();
    }

    /** Notes the time and shows how many rows are selected. */
    public void onSelectionChanged() {
        lastFocusTime = System.currentTimeMillis();
        // The count fills {0}.
        statusLabel.setText(Localizer.getInstance().format("{0} selected", table.getSelectedRowCount()));
    }

    /**
     * Selects the rows where a ticked column (the name to start) holds the search text
     * (ModelUtils.matches, so "*" and "?" work too); shows "Search Text not found" when none does.
     */
    public void applyFilter() {
        String text = searchField.getText();
        // The labels of the ticked options; only cells under these column names are searched.
        List<String> columns = new ArrayList<String>();
        GridOption[] specs = gridManager.getSelectedSpecs();
        for (int i = 0; i < specs.length; i++) {
            columns.add(specs[i].getLabel());
        }
        table.clearSelection();
        int first = -1;
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            for (int column = 0; column < tableModel.getColumnCount(); column++) {
                if (columns.contains(tableModel.getColumnName(column))
                        && ModelUtils.matches("*" + text + "*", String.valueOf(tableModel.getValueAt(row, column)))) {
                    // A row matching in several columns is simply selected again.
                    table.addRowSelectionInterval(row, row);
                    // Keeps the first matching row to scroll to; later matches are still selected.
                    first = first < 0 ? row : first;
                }
            }
        }
        notFoundLabel.setVisible(first < 0);
        if (first >= 0) {
            // A match means at least one column exists, so 0 to count - 1 is a valid range; whole
            // rows show selected.
            table.setColumnSelectionInterval(0, tableModel.getColumnCount() - 1);
            table.scrollRectToVisible(table.getCellRect(first, 0, true));
        }
    }

    /** Reads the grid's rows again. */
    public void refreshView() {
        // Model first, then the event, so the table reads the new rows.
        gridModel.reload();
        tableModel.fireTableDataChanged();
    }

    public void rebuildView() {
        refreshView();
        // After the rows are read, layout and paint run again.
        revalidate();
        repaint();
    }

    /** Runs a refresh asked for before the pane was ready; the plain pane holds none back. */
    protected void flushPendingRefresh() {
    }

    /** The pane leaves the diagram area: its fields stop writing to the grid. */
    public void onClose() {
        // Cleared first, so the pane reports not ready while the bindings are removed.
        ready = false;
        for (PropertyBinding binding : bindings) {
            // Each binding listens on its field's document; unhooking it stops field edits
            // reaching the grid.
            binding.field.getDocument().removeDocumentListener(binding);
        }
        // Emptied so a second close finds nothing more to remove.
        bindings.clear();
    }
}

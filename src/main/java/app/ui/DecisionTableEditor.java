/*
 * Swing component that edits the decision table attached to a diagram node: a toolbar of add,
 * move, delete and font-size controls above a scrollable split of condition, action and rule
 * tables. The small action and listener classes call back into its package-private methods, and
 * the add, move and delete methods recheck isEditAllowed before touching tablePanel. When the node
 * has no table yet, the constructor creates one and builds only the toolbar; showTables must then
 * be called to build the tables. uninstall and removeModelListener both dereference tablePanel, so
 * they need the tables to have been built.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

public class DecisionTableEditor extends JComponent {
    /**
     * Null until createTables runs; the constructor skips that while readOnly is set, and
     * showTables builds it later.
     */
    TableSplitPanel tablePanel;
    DiagramNode element;
    ToolbarButton moveUpButton;
    ToolbarButton moveDownButton;
    ToolbarButton deleteButton;
    /**
     * True while the tables are held back: set when the constructor creates a new table or finds
     * the node flagged read-only, and cleared by showTables.
     */
    private boolean readOnly = false;
    ToolbarButton addConditionButton;
    ToolbarButton addActionButton;
    ToolbarButton addRuleButton;
    /**
     * One shared listener watches the row and column selection of all three tables; uninstall
     * removes it from the same six models.
     */
    private ListSelectionListener selectionListener;
    SliderControl fontSizeSlider;
    /**
     * Kept so removeModelListener can unregister the exact instance that the constructor
     * registered.
     */
    private PropertyChangeListener modelListener = null;
    public boolean getReadOnly() {
        return readOnly;
    }
    public DecisionTableEditor(DiagramNode element) {
        this.element = element;
        // The field is assigned in the same expression that registers the listener, so the
        // instance removed later is the one added here.
        this.element.addPropertyListener(this.modelListener = new ModelPropertyListener(this));
        // With no table yet, one is created through the project's element factory, linked to the
        // node by address and diagram id, and named after the node; the tables are then deferred
        // until showTables.
        if (this.element.getDecisionTable() == null) {
            DecisionTableElement decisionTable = (DecisionTableElement)this.element.getProjectManager().getProject().getElementFactory().createElement("DTBDecisionTable", true);
            this.element.setTableAddress(decisionTable.getAddress());
            this.readOnly = true;
            decisionTable.setDiagramId(this.element.getId());
            decisionTable.setNameForCreate(this.element.getName());
        } else if (element.isReadOnly()) {
            this.readOnly = true;
            element.setReadOnly(false);
        }
        this.setLayout(new BorderLayout());
        this.add("North", this.createToolbar());
        if (!this.readOnly) {
            this.add("Center", this.createTables());
        }
    }
    /**
     * Builds the split panel and attaches the shared selection listener to both the row and column
     * selection models of the condition, action and rule tables, so the move and delete buttons
     * follow any selection change.
     */
    private Component createTables() {
        this.tablePanel = new TableSplitPanel(this.element);
        this.selectionListener = new SelectionChangeListener(this);
        JTable conditionTable = this.tablePanel.getConditionTable();
        JTable actionTable = this.tablePanel.getActionTable();
        conditionTable.getSelectionModel().addListSelectionListener(this.selectionListener);
        actionTable.getSelectionModel().addListSelectionListener(this.selectionListener);
        conditionTable.getColumnModel().getSelectionModel().addListSelectionListener(this.selectionListener);
        actionTable.getColumnModel().getSelectionModel().addListSelectionListener(this.selectionListener);
        RuleTable ruleTable = this.tablePanel.getRuleSection().getRuleTable();
        ruleTable.getSelectionModel().addListSelectionListener(this.selectionListener);
        ruleTable.getColumnModel().getSelectionModel().addListSelectionListener(this.selectionListener);
        // Lets the condition table react to Ctrl+Up and Ctrl+Down while it has focus.
        this.tablePanel.getConditionTable().addKeyListener(new MoveKeyListener(this));
        return new JScrollPane(this.tablePanel);
    }
    /**
     * Both the node and, when present, its decision table must allow modification while locked;
     * with no decision table only the node's answer counts.
     */
    final boolean isEditAllowed() {
        boolean allowModifyForLocked = this.element.isAllowModifyForLocked();
        if (allowModifyForLocked) {
            DecisionTableElement decisionTable = this.element.getDecisionTable();
            if (decisionTable != null) {
                allowModifyForLocked = decisionTable.isAllowModifyForLocked();
            }
        }
        return allowModifyForLocked;
    }
    final void moveUp() {
        if (this.isEditAllowed()) {
            this.tablePanel.moveSelection(-1);
        }
    }
    final void moveDown() {
        if (this.isEditAllowed()) {
            this.tablePanel.moveSelection(1);
        }
    }
    final void addCondition() {
        if (this.isEditAllowed()) {
            // Ends any cell edit in the action table first, then selects whatever createRow
            // returns; moveSelection takes that result here and a step of -1 or 1 in moveUp and
            // moveDown.
            this.tablePanel.getActionTable().stopEditing();
            this.tablePanel.moveSelection(this.tablePanel.getConditionTable().createRow(true));
        }
    }
    final void addAction() {
        if (this.isEditAllowed()) {
            this.tablePanel.getActionTable().stopEditing();
            // An action is created as a sub-row of the condition table, not as a row of the action
            // table.
            this.tablePanel.moveSelection(this.tablePanel.getConditionTable().createSubRow(true));
        }
    }
    /**
     * Each add, move and delete button gets both a key-bound action and a direct click listener;
     * the three font shortcuts are bound separately at the end so uninstall can remove them by the
     * same keystrokes and keys.
     */
    private Component createToolbar() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        panel.add("West", buttonPanel);
        // Alignment 0 is FlowLayout.LEFT, with a 2-pixel horizontal gap and no vertical gap.
        buttonPanel.setLayout(new FlowLayout(0, 2, 0));
        Localizer localizer = Localizer.getInstance();
        this.addConditionButton = new ToolbarButton(IconLoader.load("icons/VPUML/diagram/decisiontablediagram/Condition24.png"));
        buttonPanel.add(this.addConditionButton);
        // Modifier 9 is CTRL_MASK (2) plus ALT_MASK (8), so the shortcut is Ctrl+Alt+C; the char
        // 'C' widens to key code 67, the same as VK_C.
        this.bindAction('C', 9, "AddConditionAction", new AddConditionAction(this), this.addConditionButton, localizer.get("Add Condition"));
        this.addConditionButton.addActionListener(new AddConditionListener(this));
        this.addActionButton = new ToolbarButton(IconLoader.load("icons/VPUML/diagram/decisiontablediagram/Action24.png"));
        buttonPanel.add(this.addActionButton);
        this.bindAction('A', 9, "AddActionAction", new AddActionAction(this), this.addActionButton, localizer.get("Add Action"));
        this.addActionButton.addActionListener(new AddActionListener(this));
        this.addRuleButton = new ToolbarButton(IconLoader.load("icons/VPUML/diagram/decisiontablediagram/Rule24.png"));
        buttonPanel.add(this.addRuleButton);
        this.bindAction('R', 9, "AddRuleAction", new AddRuleAction(this), this.addRuleButton, localizer.get("Add Rule"));
        this.addRuleButton.addActionListener(new AddRuleListener(this));
        this.addSeparator(buttonPanel);
        this.moveUpButton = new ToolbarButton(IconLoader.load("icons/toolbar/Up24.png"));
        buttonPanel.add(this.moveUpButton);
        this.moveUpButton.addActionListener(new MoveUpListener(this));
        // Key code 38 is VK_UP and modifier 2 is CTRL_MASK, giving Ctrl+Up; the move-down button
        // below uses 40, VK_DOWN.
        this.bindAction(38, 2, "MoveUpAction", new MoveUpAction(this), this.moveUpButton, localizer.get("Move Up"));
        // Move and delete start disabled; SelectionChangeListener enables them once a selection
        // allows it.
        this.moveUpButton.setEnabled(false);
        this.moveDownButton = new ToolbarButton(IconLoader.load("icons/toolbar/Down24.png"));
        buttonPanel.add(this.moveDownButton);
        this.bindAction(40, 2, "MoveDownAction", new MoveDownAction(this), this.moveDownButton, localizer.get("Move Down"));
        this.moveDownButton.addActionListener(new MoveDownListener(this));
        this.moveDownButton.setEnabled(false);
        this.addSeparator(buttonPanel);
        this.deleteButton = new ToolbarButton(IconLoader.load("icons/toolbar/Delete24.png"));
        // 127 is VK_DELETE with no modifier, so the tooltip shows only the key name.
        this.bindAction(127, 0, "DeleteAction", new DeleteAction(this), this.deleteButton, localizer.get("Delete"));
        this.deleteButton.addActionListener(new DeleteListener(this));
        buttonPanel.add(this.fontSizeSlider = new FontSizeSlider(this));
        buttonPanel.add(this.deleteButton);
        this.deleteButton.setEnabled(false);
        panel.setBorder(BorderFactory.createEmptyBorder(4, 5, 0, 0));
        // Condition 2 is WHEN_IN_FOCUSED_WINDOW, so these bindings fire wherever focus is inside
        // the editor's window.
        InputMap inputMap = this.getInputMap(2);
        ActionMap actionMap = this.getActionMap();
        String defaultFontKey = this.defaultFontActionKey();
        inputMap.put(this.defaultFontKeyStroke(), defaultFontKey);
        actionMap.put(defaultFontKey, new DefaultFontAction(this));
        String growFontKey = this.growFontActionKey();
        inputMap.put(this.growFontKeyStroke(), growFontKey);
        actionMap.put(growFontKey, new GrowFontAction(this));
        String shrinkFontKey = this.shrinkFontActionKey();
        inputMap.put(this.shrinkFontKeyStroke(), shrinkFontKey);
        actionMap.put(shrinkFontKey, new ShrinkFontAction(this));
        return panel;
    }
    private KeyStroke shrinkFontKeyStroke() {
        return KeyStroke.getKeyStroke(this.getShrinkFontKeyCode(), this.getShrinkFontModifiers());
    }
    private KeyStroke growFontKeyStroke() {
        return KeyStroke.getKeyStroke(this.getGrowFontKeyCode(), this.getGrowFontModifiers());
    }
    private KeyStroke defaultFontKeyStroke() {
        return KeyStroke.getKeyStroke(this.getDefaultFontKeyCode(), this.getDefaultFontModifiers());
    }
    private String shrinkFontActionKey() {
        return "ShrinkFont";
    }
    private String growFontActionKey() {
        return "GrowFont";
    }
    private String defaultFontActionKey() {
        return "DefaultFont";
    }
    /**
     * 48 is VK_0, 61 is VK_EQUALS and 45 is VK_MINUS; reset, grow and shrink use Ctrl (2) as their
     * modifier, except shrink in the case below.
     */
    final int getDefaultFontKeyCode() {
        return 48;
    }
    final int getDefaultFontModifiers() {
        return 2;
    }
    final int getGrowFontKeyCode() {
        return 61;
    }
    final int getGrowFontModifiers() {
        return 2;
    }
    final int getShrinkFontKeyCode() {
        return 45;
    }
    final int getShrinkFontModifiers() {
        AppSettings settings = AppSettings.getInstance();
        // When settings report both high DPI and a retina display, shrink uses 3, Ctrl (2) plus
        // Shift (1).
        return settings.isHighDpi() && settings.isRetinaDisplay() ? 3 : 2;
    }
    public static void setTableFontSize(JTable table, float size) {
        table.setFont(table.getFont().deriveFont(size));
        // Row height follows the new font at 1.2 times its line height, truncated; a 20-pixel line
        // height gives 24.
        table.setRowHeight((int)(table.getFontMetrics(table.getFont()).getHeight() * 1.2));
    }
    final void addRule() {
        if (this.isEditAllowed()) {
            // Rules are created through the action table's createRow, unlike conditions and
            // actions.
            this.tablePanel.moveSelection(this.tablePanel.getActionTable().createRow(true));
        }
    }
    private void bindAction(int keyCode, int modifiers, String actionKey, Action action, JComponent component, String text) {
        // Maps the keystroke to actionKey and actionKey to the action; binding a second action
        // under the same key string replaces the first.
        this.getInputMap(2).put(KeyStroke.getKeyStroke(keyCode, modifiers), actionKey);
        this.getActionMap().put(actionKey, action);
        component.setToolTipText(this.buildToolTipText(text, keyCode, modifiers));
    }
    /**
     * Appends the shortcut in parentheses, e.g. "Move Up" with 38 and 2 typically gives "Move Up
     * (Ctrl+Up)"; a key code of 0 or less leaves the text unchanged, and a modifier of 0 shows
     * only the key.
     */
    private String buildToolTipText(String text, int keyCode, int modifiers) {
        if (keyCode > 0) {
            if (modifiers > 0) {
                text = (new StringBuffer(text)).append(" (").append(KeyEvent.getKeyModifiersText(modifiers)).append("+").append(KeyEvent.getKeyText(keyCode)).append(")").toString();
            } else {
                text = (new StringBuffer(text)).append(" (").append(KeyEvent.getKeyText(keyCode)).append(")").toString();
            }
        }
        return text;
    }
    final void deleteSelected() {
        // Hands tablePanel the window's current focus owner for the duration of deleteRows, and
        // the finally block restores the earlier value even if deletion throws.
        Component focusedComponent = this.tablePanel.getFocusedComponent();
        this.tablePanel.setFocusOwner(FocusManager.getCurrentManager().getFocusOwner());
        try {
            if (this.isEditAllowed()) {
                this.tablePanel.deleteRows();
            }
        } finally {
            this.tablePanel.setFocusOwner(focusedComponent);
        }
    }
    private void addSeparator(JPanel panel) {
        // Orientation 1 is SwingConstants.VERTICAL, a vertical divider between button groups.
        panel.add(new JSeparator(1));
    }
    public void removeModelListener() {
        // Runs before the null check below, so tablePanel must already exist; only the listener
        // removal is guarded.
        this.tablePanel.dispose();
        if (this.element != null) {
            this.element.removePropertyListener(this.modelListener);
        }
    }
    public void uninstall() {
        // Undoes the font key bindings made in createToolbar, disables the add buttons and the
        // slider, detaches the selection listener from the six models used in createTables, then
        // releases the panel.
        InputMap inputMap = this.getInputMap(2);
        inputMap.remove(this.defaultFontKeyStroke());
        inputMap.remove(this.growFontKeyStroke());
        inputMap.remove(this.shrinkFontKeyStroke());
        ActionMap actionMap = this.getActionMap();
        actionMap.remove(this.defaultFontActionKey());
        actionMap.remove(this.growFontActionKey());
        actionMap.remove(this.shrinkFontActionKey());
        this.addActionButton.setEnabled(false);
        this.addConditionButton.setEnabled(false);
        this.addRuleButton.setEnabled(false);
        this.fontSizeSlider.setEnabled(false);
        ConditionTable conditionTable = this.tablePanel.getConditionTable();
        conditionTable.getSelectionModel().removeListSelectionListener(this.selectionListener);
        conditionTable.getColumnModel().getSelectionModel().removeListSelectionListener(this.selectionListener);
        ActionTable actionTable = this.tablePanel.getActionTable();
        actionTable.getSelectionModel().removeListSelectionListener(this.selectionListener);
        actionTable.getColumnModel().getSelectionModel().removeListSelectionListener(this.selectionListener);
        RuleTable ruleTable = this.tablePanel.getRuleSection().getRuleTable();
        ruleTable.getSelectionModel().removeListSelectionListener(this.selectionListener);
        ruleTable.getColumnModel().getSelectionModel().removeListSelectionListener(this.selectionListener);
        this.tablePanel.release();
    }
    public void showTables() {
        this.readOnly = false;
        // Stored editor width is a third of the current width but at least 150, e.g. 600 gives 200
        // and 300 gives 150.
        int width = this.getWidth() / 3;
        if (width < 150) {
            width = 150;
        }
        this.element.getDecisionTable().setEditorWidth(width);
        this.add("Center", this.createTables());
        // Deferred with invokeLater so column sizing and the first cell edit run after the newly
        // added tables exist.
        SwingUtilities.invokeLater(new ColumnWidthUpdater(this));
    }
    public void refreshTables() {
        // Reloads the condition table, then ends any cell edit in the action table.
        this.tablePanel.getConditionTable().reload();
        this.tablePanel.getActionTable().stopEditing();
    }
}

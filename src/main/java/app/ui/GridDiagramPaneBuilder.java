/*
 * Builds the whole grid diagram pane in one call. It creates an options panel (name, model
 * element, scope, font size), a find panel, a toolbar row with a filter field, and the table in a
 * scroll pane, then hands these components to the view and to its GridPanelManager. The view's
 * flag is held true for the whole build, so that the scope combo and scope listener, which share
 * that flag, treat changes made here as programmatic. The finally block restores the earlier
 * value. Listeners on the buttons, search field, table, scope combo and check box are added only
 * after those components have their initial states.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.JTextComponent;

public class GridDiagramPaneBuilder {
    /**
     * Returns true once the pane is built; any exception propagates, but only after the flag has
     * been restored.
     */
    boolean buildGridPanel(DiagramPane view) {
        GridSettings settings = new GridSettings();
        FlagHolder flags = view.getFlags();
        // Saves the earlier flag value rather than clearing it at the end, so a caller that
        // already set the flag keeps it set.
        boolean wasSet = flags.getFlag();
        try {
            flags.setFlag(true);
            ModelSession session = view.getModelSession();
            String modelName = session.getName();
            // A null or empty session name is replaced with the default and written back to the
            // session, and the view is marked dirty because the model changed.
            if (modelName == null || modelName.length() == 0) {
                modelName = "Model";
                session.setName(modelName);
                view.setDirty(true);
            }
            Localizer labels = Localizer.getInstance();
            FilterFields filterFields = new FilterFields(labels.translate("Filter"), view);

            AbstractButton gridButton = new IconButton2(
                    IconLoader.load("icons/VPUML/diagram/elementgrid/GridDiagram24.png"));
            gridButton.setToolTipText(labels.translate("Configure Grid"));

            GridPanelManager gridPanel = view.getGridManager();
            // Registered with flag false in the diagramBased category; GridPanelManager.rebuild
            // decides from the entries it collects whether the button goes on the toolbar or in
            // the direct panel.
            gridPanel.register(ActionCommands.gridDiagramSpec, gridButton, false, ToolbarCategory.diagramBased);
            view.refreshToolBar();

            AbstractButton findButton = new IconButton2(IconLoader.load("icons/toolbar/Find24.png"));
            findButton.setToolTipText(labels.translate("Find"));
            gridPanel.register(ActionCommands.find, findButton, false, ToolbarCategory.diagramBased);

            JLabel scopeLabel = new JLabel(labels.translate("Scope:"));
            // Eleven items: nine Integer codes and two ScopeOption entries, drawn by
            // ScopeRenderer. ScopeComboBox shares the flag, so a selection made while the flag is
            // set skips the styler and canSelect checks.
            JComboBox scopeCombo = new ScopeComboBox(this,
                    new Object[] {
                            new Integer(0),
                            new Integer(1),
                            new Integer(6),
                            new ScopeOption(1),
                            new Integer(2),
                            new Integer(3),
                            new Integer(7),
                            new ScopeOption(2),
                            new Integer(4),
                            new Integer(5),
                            new Integer(8)
                    }, flags, view);
            scopeCombo.setRenderer(new ScopeRenderer(this, view));
            // The mnemonic on the label moves focus to the combo because of setLabelFor.
            scopeLabel.setDisplayedMnemonic('s');
            scopeLabel.setLabelFor(scopeCombo);

            JCheckBox referencedCheck = new JCheckBox(labels.translate("Includes Referenced Projects"));
            referencedCheck.setToolTipText(labels
                    .translate("Includes Diagrams/Model Elements from Referenced Projects"));
            // The check box starts from the session's current include-referenced setting;
            // ScopeItemListener writes changes back.
            referencedCheck.setSelected(view.getModelSession()
                    .includesReferenced());

            JLabel nameLabel = new JLabel(labels.translate("Name:"));
            JTextField nameField = new JTextField();
            JLabel modelLabel = new JLabel(labels.translate("Model Element:"));
            ModelElementModel modelModel = new ModelElementModel(ElementKind.MODEL_ELEMENT);
            JComboBox modelCombo = new ModelElementCombo(this, modelModel, flags,
                    view);
            ModelElementComboEditor modelEditor = new ModelElementComboEditor(
                    modelCombo);
            modelCombo.setEditor(modelEditor);
            modelCombo.setRenderer(new ModelElementRenderer(ElementKind.MODEL_ELEMENT));
            // The editable combo uses the custom editor. Its text component is styled only when
            // the editor really returns a JTextComponent.
            modelCombo.setEditable(true);
            Component editorComponent = modelEditor.getEditorComponent();
            if (editorComponent instanceof JTextComponent) {
                TextFieldStyler.apply((JTextComponent) editorComponent, view.getStyler());
            }
            ModelComboSupport.bind(modelCombo, view.getProjectContext());
            new ModelElementBinder(view, modelCombo, modelModel);
            JLabel fontSizeLabel = new JLabel(labels.translate("Font Size:"));
            // The spinner allows 1 to 999 in steps of 1 and starts from the settings font size
            // truncated to int, so 12.5 starts at 12.
            JSpinner fontSpinner = new JSpinner(new SpinnerNumberModel(
                    (int) settings.getFontSize(), 1, 999, 1));
            // Keeps the spinner in step when the settings font size changes elsewhere.
            settings.fontSize.addListener(new SpinnerFontListener(this, fontSpinner));
            GridOptionsPanel gridOptionsPanel = new GridOptionsPanel();
            GridBagLayout formLayout = new GridBagLayout();
            gridOptionsPanel.setLayout(formLayout);
            GridBagConstraints formConstraints = new GridBagConstraints();
            // GridBagLayout.setConstraints stores a copy, so each later change to this shared
            // object affects only the components set after it. Labels get west anchor and a bottom
            // inset of 5. Fields also get gridwidth 0 (REMAINDER), which ends their row, a left
            // inset of 3 and weightx 1. Only nameField, set last, also fills horizontally.
            formConstraints.anchor = GridBagConstraints.WEST;
            formConstraints.insets.bottom = 5;
            formLayout.setConstraints(nameLabel, formConstraints);
            formLayout.setConstraints(modelLabel, formConstraints);
            formLayout.setConstraints(scopeLabel, formConstraints);
            formLayout.setConstraints(fontSizeLabel, formConstraints);
            formConstraints.insets.left = 3;
            formConstraints.gridwidth = 0;
            formConstraints.weightx = 1.0;
            formLayout.setConstraints(modelCombo, formConstraints);
            formLayout.setConstraints(scopeCombo, formConstraints);
            formLayout.setConstraints(referencedCheck, formConstraints);
            formLayout.setConstraints(fontSpinner, formConstraints);
            formConstraints.fill = GridBagConstraints.HORIZONTAL;
            formLayout.setConstraints(nameField, formConstraints);
            gridOptionsPanel.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createTitledBorder(labels.translate("Grid Diagram")),
                    BorderFactory.createEmptyBorder(5, 5, 0, 5)));
            // Components are added in label/field pairs, and REMAINDER on each field closes the
            // row. This leaves the referenced check box on a row of its own under the scope combo.
            gridOptionsPanel.add(nameLabel);
            gridOptionsPanel.add(nameField);
            gridOptionsPanel.add(modelLabel);
            gridOptionsPanel.add(modelCombo);
            gridOptionsPanel.add(scopeLabel);
            gridOptionsPanel.add(scopeCombo);
            gridOptionsPanel.add(referencedCheck);
            gridOptionsPanel.add(fontSizeLabel);
            gridOptionsPanel.add(fontSpinner);
            JLabel searchLabel = new JLabel(labels.translate("Search Text:"));
            JTextField searchField = new JTextField();
            JButton searchButton = new JButton(labels.translate("Find"));
            // Hidden until a search fails; it is handed to the panel manager as its empty label.
            JLabel notFoundLabel = new JLabel(labels.translate("Search Text not found"));
            notFoundLabel.setForeground(Color.RED);
            notFoundLabel.setVisible(false);
            JPanel searchRow = new JPanel(new BorderLayout(3, 0));
            searchRow.add(searchLabel, BorderLayout.WEST);
            searchRow.add(searchField, BorderLayout.CENTER);
            searchRow.add(searchButton, BorderLayout.EAST);
            JPanel notFoundPanel = new JPanel(new WrapLayout());
            notFoundPanel.add(notFoundLabel);
            JPanel findPanel = new JPanel();
            findPanel.setLayout(new BoxLayout(findPanel, BoxLayout.Y_AXIS));
            findPanel.setBorder(BorderFactory.createTitledBorder(labels.translate("Find")));
            findPanel.add(searchRow);
            findPanel.add(notFoundPanel);
            searchRow.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            JPanel rootPanel = new JPanel();
            ToolBarContainer toolBarContainer = new ToolBarContainer();
            GridToolBar toolBar = new GridToolBar(toolBarContainer);
            toolBarContainer.add(toolBar);
            // The toolbar container is fixed, and it follows toolbar resizes only when the
            // application setting allows resizing.
            toolBarContainer.setFixed(true);
            if (AppSettings.getInstance().isResizable()) {
                toolBar.addComponentListener(new ToolBarResizeListener(this,
                        toolBarContainer, toolBar));
            }
            JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
            JPanel rightPanel = new JPanel();
            GridBagLayout filterLayout = new GridBagLayout();
            rightPanel.setLayout(filterLayout);
            GridBagConstraints filterConstraints = new GridBagConstraints();
            filterConstraints.insets.right = 5;
            filterLayout.setConstraints(filterFields.filterLabel, filterConstraints);
            // The filter label keeps its natural width, while the field's cell takes the spare
            // width with east anchor, so the field sits at the right edge of the row.
            filterConstraints.weightx = 1.0;
            filterConstraints.anchor = GridBagConstraints.EAST;
            filterLayout.setConstraints(filterFields.filterField, filterConstraints);
            rightPanel.add(filterFields.filterLabel);
            rightPanel.add(filterFields.filterField);
            JPanel centerPanel = new JPanel();
            GridBagLayout findLayout = new GridBagLayout();
            centerPanel.setLayout(findLayout);
            GridBagConstraints findConstraints = new GridBagConstraints();
            // The toolbar container fills the center cell horizontally, between the left panel and
            // the filter panel.
            findConstraints.anchor = GridBagConstraints.WEST;
            findConstraints.insets.right = 5;
            findConstraints.weightx = 1.0;
            findConstraints.fill = GridBagConstraints.HORIZONTAL;
            findLayout.setConstraints(toolBarContainer, findConstraints);
            centerPanel.add(toolBarContainer);
            JPanel toolRow = new JPanel(new BorderLayout());
            toolRow.add(leftPanel, BorderLayout.WEST);
            toolRow.add(centerPanel, BorderLayout.CENTER);
            toolRow.add(rightPanel, BorderLayout.EAST);
            // Arguments bind by position to differently named parameters: the manager's
            // directPanel gets leftPanel, scopeRow gets rightPanel, nameRow gets the options
            // panel, modelRow gets the find panel, checkPanel gets the not-found panel and
            // emptyLabel gets the not-found label. This must come before rebuild, which uses the
            // toolbar and these panels.
            gridPanel.setPanels(rootPanel, leftPanel, rightPanel, gridOptionsPanel,
                    findPanel, toolBar, scopeCombo, referencedCheck, notFoundPanel,
                    notFoundLabel);
            // A null focus target means rebuild requests no focus.
            gridPanel.rebuild(view.getGridModel(), view.getSpecKey(), null);
            GridBagLayout rootLayout = new GridBagLayout();
            rootPanel.setLayout(rootLayout);
            GridBagConstraints rootConstraints = new GridBagConstraints();
            // The options panel and the tool row each fill a full-width row. The find panel, set
            // last, also gets weighty 1 and BOTH fill, so it takes the spare height of rootPanel.
            rootConstraints.weightx = 1.0;
            rootConstraints.fill = GridBagConstraints.HORIZONTAL;
            rootConstraints.anchor = GridBagConstraints.WEST;
            rootConstraints.gridwidth = 0;
            rootLayout.setConstraints(gridOptionsPanel, rootConstraints);
            rootLayout.setConstraints(toolRow, rootConstraints);
            rootConstraints.weighty = 1.0;
            rootConstraints.fill = GridBagConstraints.BOTH;
            rootLayout.setConstraints(findPanel, rootConstraints);
            rootPanel.add(gridOptionsPanel);
            rootPanel.add(toolRow);
            rootPanel.add(findPanel);
            ProjectContext projectContext = view.getProjectContext();
            GridTableModel tableModel = view.getTableModel();
            GridTable table = new GridTable(tableModel, view);
            table.setAutoscrolls(true);
            // With auto-resize off, columns keep their widths and the scroll pane scrolls sideways
            // instead of squeezing them.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            table.setFont(table.getFont().deriveFont(settings.getFontSize()));
            // Row height is the font size plus 10, so a 12-point font gives 22-pixel rows; the
            // listener below applies this again when the font size changes.
            table.setRowHeight(table.getFont().getSize() + 10);
            settings.fontSize.addListener(new TableRowHeightListener(this, table));
            // The Delete key is bound to the delete action only for a writable view.
            if (view.isWritable()) {
                table.getInputMap().put(
                        KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "Delete");
                table.getActionMap().put("Delete",
                        new DeleteKeyAction(this, view, session));
            }
            JScrollPane scrollPane = new JScrollPane(table);
            JLabel statusLabel = new JLabel();
            view.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            view.setLayout(new BorderLayout());
            view.add(rootPanel, BorderLayout.NORTH);
            view.add(scrollPane, BorderLayout.CENTER);
            view.add(statusLabel, BorderLayout.SOUTH);
            // Passes every built component to the view, which its other methods use after this
            // build.
            view.setComponents(scrollPane, table, settings, findPanel, findButton,
                    notFoundPanel, scopeCombo, referencedCheck, fontSpinner, filterFields,
                    rootPanel, gridOptionsPanel, gridButton, nameField, modelCombo,
                    modelModel, searchField, notFoundLabel, statusLabel);
            GridViewSetup.setup(view, table, settings);
            view.getGridModel().bind(view);
            TableColumnSetup.setup(table, tableModel, projectContext.getColumnSpecs());
            // Starts with an empty table selection.
            view.setSelectedRows(new int[0]);
            nameField.setEditable(view.isWritable());
            // The model element combo also needs the application switch to be on, not just a
            // writable view.
            modelCombo.setEnabled(view.isWritable() && AppConfig.modelElementComboEnabled);
            scopeCombo.setEnabled(view.isWritable());
            referencedCheck.setEnabled(view.isWritable());
            fontSpinner.setEnabled(view.isWritable());
            filterFields.filterField.setEnabled(view.isWritable());
            filterFields.filterLabel.setEnabled(view.isWritable());

            // Compares the name after defaulting, so a null or empty name, now "Model", never
            // hides the row. For the Glossary model, the model element row is hidden.
            if ("Glossary".equals(modelName)) {
                modelLabel.setVisible(false);
                modelCombo.setVisible(false);
            }
            // Each panel's visibility follows the selected state of its toggle button.
            gridOptionsPanel.setVisible(gridButton.isSelected());
            findPanel.setVisible(findButton.isSelected());
            PropertyBinding nameBinding = new PropertyBinding(
                    view.getDiagram(), "name", nameField,
                    view.getSpecProvider(), flags);
            TextFieldStyler.apply(nameField, view.getStyler());
            view.addBinding(nameBinding);
            // Binds the diagram's filterText property to the filter field in the same way as the
            // name binding, sharing the flag.
            new PropertyBinding(view.getDiagram(), "filterText",
                    filterFields.filterField, view.getSpecProvider(), flags);
            TextFieldStyler.apply(filterFields.filterField, view.getStyler());
            nameField.addKeyListener(new SearchKeyListener(this, modelCombo));
            gridButton.addActionListener(new OpenGridSpecAction(this, view));
            findButton.addActionListener(new FindAction(this, view));
            searchButton.addActionListener(new FindButtonListener(this, view));
            searchField.addKeyListener(new SearchFieldKeyListener(this, view));
            if (view.isPopupEnabled()) {
                scrollPane.getViewport().addMouseListener(
                        new PopupMenuMouseListener(this, view));
            }
            table.addMouseListener(new GridTableMouseListener(this, view));
            table.getSelectionModel().addListSelectionListener(
                    new TableSelectionListener(this, view));
            table.addFocusListener(new TableFocusListener(this, table, view));
            table.setTransferHandler(new ElementTransferHandler());
            // One listener serves both the scope combo and the referenced check box, so a change
            // in either reaches onScopeChanged.
            ScopeItemListener scopeListener = new ScopeItemListener(this, flags,
                    view, session);
            scopeCombo.addItemListener(scopeListener);
            referencedCheck.addItemListener(scopeListener);
            fontSpinner.addChangeListener(new FontSizeChangeListener(this, fontSpinner, session,
                    projectContext, settings));
            // On a first build, clears the dirty mark, including one set above for a defaulted
            // name, before postInit runs.
            if (view.needsInit()) {
                view.setDirty(false);
                view.postInit();
            }
            // Layout is completed first, so a refresh held back by flushPendingRefresh runs
            // against the finished components.
            view.validate();
            view.doLayout();
            view.flushPendingRefresh();
            return true;
        } finally {
            // Runs on success or failure, so the flag never stays forced on after the build.
            flags.setFlag(wasSet);
        }
    }
}

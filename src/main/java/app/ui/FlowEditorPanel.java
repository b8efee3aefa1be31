/*
 * Builds and runs a two-pane flow editor for the use cases of a feature type. The top edge is a
 * header row: a use-case combo, a toolbar built from an ActionSet, and a procedure combo. Below it
 * is a vertical split between a top FlowView and a bottom "Extension" FlowView. The constructor
 * gives both views a shared action set, font size model, element filter, edit history, selection
 * handler and change listeners. The views then call back into onSelectionChanged, onNodeChanged
 * and the related methods, which recompute button enablement and keep the bottom view laid out.
 * Selecting a use case loads its procedures, builds one flow split across the two views, and saves
 * or restores edit history per use case. Static maps carry the chosen use case and procedure per
 * owner id from close() to the next reload() while the project id stays the same.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class FlowEditorPanel
{
  /**
   * Diagram node whose id keys the remembered selections and whose font size and testing-procedure
   * flag seed the views.
   */
  final DiagramNode owner;
  /**
   * Session used to create elements, apply edited items, and supply the project id compared
   * against lastProjectId.
   */
  final ModelSession project;
  final FeatureType model;
  private final JTextField nameField;
  private final PropertyHandler controller;
  final JComponent panel;
  /**
   * CardLayout holder with a "Normal" card (the header row) and an "Image" card (imageView);
   * updateHeader switches between them.
   */
  private final JPanel cardPanel;
  private final JComponent normalPanel;
  private final ImageSwitcher imageView;
  /**
   * Holds UseCase entries and, when editable and non-empty, the manageLabel string as the last
   * entry, so the selected item is not always a UseCase.
   */
  final JComboBox useCaseBox;
  final String manageLabel;
  final JSplitPane splitPane;
  final ActionSet actions;
  /**
   * Upper flow view; its editor's key listener is attached to both combos, and its edit state
   * alone decides whether the combos are enabled.
   */
  final FlowView topView;
  /**
   * Lower "Extension" view; it is given a placeholder extension whenever a newly loaded use case
   * leaves it empty.
   */
  final FlowView bottomView;
  final JComboBox procedureBox;
  final ElementRegistry registry;
  private final String hideTestingLabel;
  private final ToolBarButton addStepButton;
  private final ToolBarButton selectStepButton;
  private final ToolBarButton fontButton;
  private final ToolBarButton fontSizeButton;
  private final JButton toolButton;
  private final JButton firstPairStartButton;
  private final JButton firstPairEndButton;
  private final JButton secondPairStartButton;
  private final JButton secondPairEndButton;
  private final JButton standaloneButton;
  final JButton moveUpButton;
  final JButton moveDownButton;
  private final ToolBarButton syncButton;
  private final JButton manageButton;
  /**
   * Use case whose flow is currently loaded; onUseCaseSelected compares by identity to decide
   * whether to swap edit history and rebuild both views.
   */
  UseCase currentUseCase;
  private SelectionHandler selectionHandler;
  private ZoomHandler zoomHandler;
  /**
   * True only while loadProcedures rebuilds the procedure combo; reset in a finally block even if
   * the rebuild throws.
   */
  boolean updating = false;
  // Selections are remembered per owner id while the same project stays open
  private static String lastProjectId = null;
  /**
   * Owner id to use-case id, written by close() and read-and-removed by reload(); the constructor
   * clears it and the procedure map when a different project is open.
   */
  private static Map selectedUseCaseIds = new HashMap(4);
  private static Map selectedProcedureIds = new HashMap(4);
  /**
   * Created by createDefaultFlow; reload() calls update() on it whenever it exists.
   */
  private NewFlowHelper flowEventHelper = null;
  /**
   * Tracks the placeholder extension made by createExtension; any previous one is disposed before
   * a new one replaces it.
   */
  private ExtensionSession extensionHelper = null;
  private final boolean editable;
  private final ChangeHandler commandRegistry;
  /**
   * Flag that reload() sets to true for its duration and then restores to its prior value.
   */
  UpdateFlag flags = new UpdateFlag();
  /**
   * UseCase to captured edit-history state, filled when switching away from a use case and cleared
   * on close().
   */
  private Map flowStates;
  /**
   * True between activate() and deactivate(); close() saves the layout only while it is true.
   */
  private boolean active = false;

  /**
   * Builds every component, wires listeners, assigns the final fields, sets the initial button
   * enablement, and finally applies the stored layout.
   */
  public FlowEditorPanel(DiagramNode paramDiagramNode, FeatureType paramFeatureType, ModelSession paramModelSession, JTextField paramJTextField, TagEditor paramTagEditor, PropertyHandler paramController, boolean paramEditable)
  {
    manageLabel = Messages.getInstance().translate("Manage...");
    hideTestingLabel = Messages.getInstance().translate("(Hide testing procedures)");
    flowStates = new HashMap();
    owner = paramDiagramNode;
    project = paramModelSession;
    model = paramFeatureType;
    nameField = paramJTextField;
    controller = paramController;
    editable = paramEditable;

    zoomHandler = new ZoomHandler(paramFeatureType);
    selectionHandler = new SelectionHandler(paramModelSession);
    // A null lastProjectId means no panel has closed yet, so nothing is cleared; only a change of
    // project wipes the remembered selections.
    if ((lastProjectId != null) && (!lastProjectId.equals(paramModelSession.getProject().getId())))
    {
      selectedUseCaseIds.clear();
      selectedProcedureIds.clear();
    }
    registry = new ElementRegistry(paramModelSession);

    Messages localMessages = Messages.getInstance();
    JComboBox localJComboBox1 = new UseCaseCombo(this);

    UseCase[] arrayOfUseCase = paramFeatureType.getUseCases().getUseCaseArray();
    // A null use-case array counts as zero entries, and with zero entries the manage entry is not
    // added either.
    int i = arrayOfUseCase == null ? 0 : arrayOfUseCase.length;
    for (int j = 0; j < i; j++) {
      localJComboBox1.addItem(arrayOfUseCase[j]);
    }if ((paramEditable) && (i > 0)) {
      localJComboBox1.addItem(manageLabel);
    }
    localJComboBox1.setRenderer(new UseCaseRenderer(this));

    JComboBox localJComboBox2 = new ProcedureCombo(this);
    localJComboBox2.setRenderer(new ProcedureRenderer(this));

    // The same testing-procedure flag is passed to both views.
    boolean bool = paramDiagramNode.isTestingProceduresShown();

    // One filter, limited to these seven element types, is shared by both views.
    ElementFilter localElementFilter = new ElementFilter(true, true, true, true, true);
    localElementFilter.addType("UseCase");
    localElementFilter.addType("Actor");
    localElementFilter.addType("Requirement");
    localElementFilter.addType("BusinessRule");
    localElementFilter.addType("Class");
    localElementFilter.addType("Attribute");
    localElementFilter.addType("Operation");

    EditHistory localEditHistory = new EditHistory();
    ActionSet localActionSet = new ActionSet();

    // A font size of 0 on the owner means none was set, so the editor-wide default is used
    // instead.
    int k = paramDiagramNode.getFontSize();
    if (k == 0) {
      k = AppContext.getInstance().getEditorSettings().getDefaultFontSize();
    }
    FontSizeModel localFontSizeModel = new FontSizeModel(k);

    FlowSupport localFlowSupport = new FlowSupport(model, paramModelSession);

    // The bottom view is created first because the top view's factory call takes it as an
    // argument.
    FlowView localFlowView1 = FlowView.create(FlowKind.FlowOfEvent, paramEditable, paramModelSession, bool, localActionSet, localFontSizeModel, localElementFilter, paramTagEditor, selectionHandler, localEditHistory, localFlowSupport);
    bottomView = localFlowView1;

    topView = FlowView.create(FlowKind.FlowOfEvent, paramEditable, paramModelSession, bool, localActionSet, localFontSizeModel, localElementFilter, paramTagEditor, selectionHandler, localEditHistory, localFlowView1, localFlowSupport);

    // A single sync listener instance observes both views, as do the step and procedure change
    // listeners below.
    FlowSyncListener localFlowSyncListener = new FlowSyncListener(topView, localFlowView1);
    topView.addListener(localFlowSyncListener);
    bottomView.addListener(localFlowSyncListener);

    StepChangeListener localStepChangeListener = new StepChangeListener(project.getProject(), model);
    topView.addListener(localStepChangeListener);
    bottomView.addListener(localStepChangeListener);

    ProcedureChangeListener localProcedureChangeListener = new ProcedureChangeListener(project.getProject(), model);
    topView.addListener(localProcedureChangeListener);
    bottomView.addListener(localProcedureChangeListener);

    // Zoom handling is registered only on the bottom view, while the command registry that follows
    // listens to both.
    zoomHandler.register(localFlowView1);
    localFlowView1.addListener(zoomHandler);

    commandRegistry = ChangeHandler.create(model);
    topView.addListener(commandRegistry);
    localFlowView1.addListener(commandRegistry);

    // Font size changes are routed to a ProcedureListener that holds this panel.
    ProcedureListener localProcedureListener = new ProcedureListener(this, localFontSizeModel);
    localFontSizeModel.addListener(localProcedureListener);

    // FlowHandler listens only to the bottom view and ViewListener only to the top view.
    FlowHandler localFlowHandler = new FlowHandler(this);
    localFlowView1.addListener(localFlowHandler);
    ViewListener localViewListener = new ViewListener(this);
    topView.addListener(localViewListener);

    ArrayList localArrayList1 = new ArrayList();
    // Step and control actions are enabled before the add-step button is built, because visibility
    // and enablement are read from the items.
    localActionSet.setStepActionsEnabled(true);
    localActionSet.setControlActionsEnabled(true);
    // Add-step items: two wrapped step actions, a translated "Control" string entry, then eleven
    // control actions in order.
    localArrayList1.add(new ActionItem(localActionSet.stepAction, new ItemRenderer(localActionSet.stepAction)));
    localArrayList1.add(new ActionItem(localActionSet.stepOptionAction, new ItemEditor(localActionSet.stepOptionAction, false)));
    localArrayList1.add(localMessages.translate("Control"));
    localArrayList1.add(localActionSet.firstControlAction);
    localArrayList1.add(localActionSet.secondControlAction);
    localArrayList1.add(localActionSet.thirdControlAction);
    localArrayList1.add(localActionSet.fourthControlAction);
    localArrayList1.add(localActionSet.fifthControlAction);
    localArrayList1.add(localActionSet.sixthControlAction);
    localArrayList1.add(localActionSet.seventhControlAction);
    localArrayList1.add(localActionSet.eighthControlAction);
    localArrayList1.add(localActionSet.ninthControlAction);
    localArrayList1.add(localActionSet.tenthControlAction);
    localArrayList1.add(localActionSet.eleventhControlAction);
    ToolBarItems localToolBarItems = new ToolBarItems(localArrayList1.toArray());
    ToolBarButton localToolBarButton1 = new ToolBarButton(localToolBarItems);
    localToolBarButton1.setToolTipText(localMessages.translate("Add step"));
    localToolBarButton1.setIcon(IconLoader.getIcon("icons/toolbar/NewStar24Popup.png"));
    // Each popup button is hidden when none of its items is visible, and such hidden buttons are
    // dropped from the toolbar below.
    localToolBarButton1.setVisible(localToolBarButton1.hasVisibleItems());

    localActionSet.setElementActionsEnabled(true);

    localArrayList1.clear();
    localArrayList1.add(localActionSet.firstElementAction);
    localArrayList1.add(localActionSet.secondElementAction);
    localArrayList1.add(localActionSet.thirdElementAction);
    localArrayList1.add(localActionSet.fourthElementAction);
    localArrayList1.add(localActionSet.fifthElementAction);
    localArrayList1.add(localActionSet.sixthElementAction);
    // A null entry separates the six element actions from the pick action.
    localArrayList1.add(null);
    localArrayList1.add(localActionSet.elementPickAction);
    localToolBarItems = new ToolBarItems(localArrayList1.toArray());
    ToolBarButton localToolBarButton2 = new ToolBarButton(localToolBarItems);
    localToolBarButton2.setToolTipText(localMessages.translate("Select model element"));
    localToolBarButton2.setIcon(IconLoader.getIcon("icons/toolbar/Add24Popup.png"));
    localToolBarButton2.setVisible(localToolBarButton2.hasVisibleItems());

    // Single-action buttons are shown only when their action reports support; their enablement is
    // set further down.
    JButton localJButton1 = new ActionButton(localActionSet.toolAction);
    localJButton1.setVisible(localActionSet.toolAction.isSupported());

    localArrayList1.clear();
    localArrayList1.add(localActionSet.firstFontAction);
    localArrayList1.add(localActionSet.secondFontAction);
    localArrayList1.add(localActionSet.thirdFontAction);
    localToolBarItems = new ToolBarItems(localArrayList1.toArray());
    ToolBarButton localToolBarButton3 = new ToolBarButton(localToolBarItems);
    localToolBarButton3.setToolTipText(localMessages.translate("Font"));
    localToolBarButton3.setIcon(IconLoader.getIcon("icons/toolbar/FontStyle24Popup.png"));
    localToolBarButton3.setVisible(localToolBarButton3.hasVisibleItems());

    ToolBarButton localToolBarButton4 = new ToolBarButton(new FontSizeControl(localActionSet, localFontSizeModel));
    localToolBarButton4.setToolTipText(localMessages.translate("Font size"));
    localToolBarButton4.setIcon(IconLoader.getIcon("icons/toolbar/FontSize24Popup.png"));
    localToolBarButton4.setVisible(localToolBarButton4.hasVisibleItems());

    JButton localJButton2 = new ActionButton(localActionSet.firstPairStartAction);
    JButton localJButton3 = new ActionButton(localActionSet.firstPairEndAction);

    localJButton2.setVisible(localActionSet.firstPairStartAction.isSupported());
    localJButton3.setVisible(localActionSet.firstPairEndAction.isSupported());

    JButton localJButton4 = new ActionButton(localActionSet.secondPairStartAction);
    JButton localJButton5 = new ActionButton(localActionSet.secondPairEndAction);
    localJButton4.setVisible(localActionSet.secondPairStartAction.isSupported());
    localJButton5.setVisible(localActionSet.secondPairEndAction.isSupported());

    JButton localJButton6 = new ActionButton(localActionSet.standaloneAction);
    localJButton6.setVisible(localActionSet.standaloneAction.isSupported());

    JButton localJButton7 = new ActionButton(localActionSet.moveUpAction);
    JButton localJButton8 = new ActionButton(localActionSet.moveDownAction);
    localJButton7.setVisible(localActionSet.moveUpAction.isSupported());
    localJButton8.setVisible(localActionSet.moveDownAction.isSupported());

    localArrayList1.clear();
    localArrayList1.add(localActionSet.firstSyncAction);
    localArrayList1.add(localActionSet.secondSyncAction);
    localToolBarItems = new ToolBarItems(localArrayList1.toArray());
    ToolBarButton localToolBarButton5 = new ToolBarButton(localToolBarItems);
    localToolBarButton5.setToolTipText(localMessages.translate("Synchronize to diagram"));
    localToolBarButton5.setIcon(IconLoader.getIcon("icons/VPUML/diagram/usecasedescription/SyncToDiagram.png"));
    localToolBarButton5.setVisible(localToolBarButton5.hasVisibleItems());

    JButton localJButton9 = new ActionButton(localActionSet.manageAction);
    localJButton9.setVisible(localActionSet.manageAction.isSupported());

    // null entries mark separators between button groups
    ArrayList localArrayList2 = new ArrayList();
    localArrayList2.add(localToolBarButton1);
    localArrayList2.add(null);
    localArrayList2.add(localToolBarButton2);
    localArrayList2.add(null);
    localArrayList2.add(localJButton1);
    localArrayList2.add(null);
    localArrayList2.add(localToolBarButton3);
    localArrayList2.add(localToolBarButton4);
    localArrayList2.add(null);
    localArrayList2.add(localJButton2);
    localArrayList2.add(localJButton3);
    localArrayList2.add(null);
    localArrayList2.add(localJButton4);
    localArrayList2.add(localJButton5);
    localArrayList2.add(null);
    localArrayList2.add(localJButton6);
    localArrayList2.add(null);
    localArrayList2.add(localJButton7);
    localArrayList2.add(localJButton8);
    localArrayList2.add(null);
    localArrayList2.add(localToolBarButton5);
    localArrayList2.add(null);
    localArrayList2.add(localJButton9);
    // Snapshot of buttons and separators in toolbar order, used as input to the visibility filter
    // below.
    AbstractButton[] arrayOfAbstractButton1 = new AbstractButton[localArrayList2.size()];
    localArrayList2.toArray(arrayOfAbstractButton1);

    // keep only visible buttons and drop separators that would follow nothing new
    localArrayList2.clear();
    // m is the list size right after the last separator was kept, so a separator is kept only if a
    // visible button came after it. Example: [A, null, B hidden, null, C] gives [A], then [A,
    // null] with m=2, B skipped, second null skipped because size 2 is not above 2, then [A, null,
    // C]. A separator can still end the list when every button after it is hidden.
    int m = 0;
    for (int n = 0; n < arrayOfAbstractButton1.length; n++) {
      AbstractButton localAbstractButton = arrayOfAbstractButton1[n];
      if (localAbstractButton == null) {
        if (localArrayList2.size() > m) {
          localArrayList2.add(null);
          m = localArrayList2.size();
        }
      }
      else if (localAbstractButton.isVisible()) {
        localArrayList2.add(localAbstractButton);
      }
    }

    ToolBar localToolBar = new ToolBar();
    // The toolbar gets a section only when at least one visible button survived.
    if (localArrayList2.size() > 0) {
      ToolBarSection localToolBarSection = new ToolBarSectionHelper(this, localToolBar);
      localToolBar.add(localToolBarSection);
      localToolBar.setSectionMode(true);
      Component[] arrayOfComponent = new Component[localArrayList2.size()];
      localArrayList2.toArray(arrayOfComponent);
      // Null entries become section separators, and everything else is added as a component.
      for (int i1 = 0; i1 < arrayOfComponent.length; i1++)
      {
        Component localComponent = arrayOfComponent[i1];
        if (localComponent != null) {
          localToolBarSection.add(localComponent);
        }
        else
        {
          localToolBarSection.addSeparator();
        }
      }
    }
    JPanel localJPanel1 = new JPanel(new BorderLayout());
    JPanel localJPanel2 = new JPanel(new GridBagLayout());
    localJPanel2.add(localJComboBox1);
    JPanel localJPanel3 = new JPanel(new GridBagLayout());
    localJPanel3.add(localJComboBox2);

    localJPanel1.add(localJPanel2, "West");
    // With no visible buttons the centre slot shows either nothing or a red edition notice, unless
    // AppConfig.hideEditionNotice is set.
    if (localArrayList2.size() > 0)
      localJPanel1.add(localToolBar, "Center");
    else if (!AppConfig.hideEditionNotice) {
      JLabel localJLabel = null;
      // The notice text depends on the AppInfo.edition character; characters not listed here
      // produce no label.
      switch (AppInfo.edition){
        case 'e':case 'i':case 'n':case 'u':case 'v':
          localJLabel = new JLabel(Messages.getInstance().translate("(Editing is supported only in Professional and Enterprise Edition)"));
          break;
        case 'g':
          localJLabel = new JLabel(Messages.getInstance().translate("(Editing is supported only in Enterprise Edition)"));
          break;
        default:
          break;
      }

      if (localJLabel != null) {
        // Failures while styling the label are ignored, and the label is still added.
        try {
          localJLabel.setForeground(Color.red);
          localJLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        } catch (Exception localException) {
        }
        localJPanel1.add(localJLabel, "Center");
      }
    }
    localJPanel1.add(localJPanel3, "East");

    ImageSwitcher localImageSwitcher = new ImageSwitcher(paramEditable);
    JPanel localJPanel4 = new JPanel(new CardLayout());
    localJPanel4.add(localJPanel1, "Normal");
    localJPanel4.add(localImageSwitcher.getComponent(), "Image");

    JPanel localJPanel5 = new JPanel(new BorderLayout());
    localJPanel5.add(localFlowView1.getComponent(), "Center");
    // The bottom view sits under an "Extension:" caption in a transparent wrapper.
    localJPanel5.add(new JLabel(localMessages.translate("Extension:")), "North");

    localJPanel5.setOpaque(false);

    JComponent localJComponent = (JComponent)topView.getComponent();
    localJComponent.setOpaque(false);

    // Orientation 0 is JSplitPane.VERTICAL_SPLIT, so the top view is above the extension panel.
    JSplitPane localJSplitPane = new JSplitPane(0, localJComponent, localJPanel5);

    localJSplitPane.setContinuousLayout(true);
    localJSplitPane.setOpaque(false);

    JPanel localJPanel6 = new JPanel(new BorderLayout());
    localJPanel6.setBorder(UiBorders.CONTENT_BORDER);
    localJPanel6.add(localJPanel4, "North");

    // The split pane is hosted in a FlowLayeredPane, which fills the centre of the bordered outer
    // panel.
    JLayeredPane localJLayeredPane = new FlowLayeredPane(localJSplitPane);
    localJLayeredPane.setOpaque(false);

    localJPanel6.add(localJLayeredPane, "Center");

    cardPanel = localJPanel4;
    normalPanel = localJPanel1;
    imageView = localImageSwitcher;
    useCaseBox = localJComboBox1;
    actions = localActionSet;
    // The use-case listener is attached only after the fields it may read are assigned, and after
    // the combo was filled above.
    useCaseBox.addActionListener(new UseCaseSelectionListener(this));
    procedureBox = localJComboBox2;
    addStepButton = localToolBarButton1;
    selectStepButton = localToolBarButton2;
    fontButton = localToolBarButton3;
    fontSizeButton = localToolBarButton4;
    toolButton = localJButton1;
    firstPairStartButton = localJButton2;
    firstPairEndButton = localJButton3;
    secondPairStartButton = localJButton4;
    secondPairEndButton = localJButton5;
    standaloneButton = localJButton6;
    moveUpButton = localJButton7;
    moveDownButton = localJButton8;
    syncButton = localToolBarButton5;
    manageButton = localJButton9;
    splitPane = localJSplitPane;

    panel = localJPanel6;

    // The initial enablement matches onUseCaseSelected: popup buttons follow their items, move and
    // manage follow applicability, and the remaining buttons start disabled.
    localToolBarButton1.setEnabled(localToolBarButton1.hasEnabledItems());
    localToolBarButton2.setEnabled(localToolBarButton2.hasEnabledItems());
    localToolBarButton3.setEnabled(localToolBarButton3.hasEnabledItems());
    localToolBarButton4.setEnabled(localToolBarButton4.hasEnabledItems());
    localJButton1.setEnabled(false);
    localJButton2.setEnabled(false);
    localJButton3.setEnabled(false);
    localJButton4.setEnabled(false);
    localJButton5.setEnabled(false);
    localJButton6.setEnabled(false);
    localJButton7.setEnabled(localActionSet.moveUpAction.isApplicable());
    localJButton8.setEnabled(localActionSet.moveDownAction.isApplicable());
    localToolBarButton5.setEnabled(localToolBarButton5.hasEnabledItems());
    localJButton9.setEnabled(localActionSet.manageAction.isApplicable());

    // The procedure listener shares the same edit history as the views.
    localJComboBox2.addActionListener(new ProcedureSelectionListener(this, localEditHistory));

    // Keys typed while either combo has focus go to the top view's editor listener.
    KeyListener localKeyListener = topView.getEditor().getKeyListener();
    localJComboBox1.addKeyListener(localKeyListener);
    localJComboBox2.addKeyListener(localKeyListener);

    localEditHistory.addListener(new EditHistoryListener(this));

    // Runs last because it needs both views' containers and the split pane.
    restoreLayout();
  }

  /**
   * Returns null when the selected entry is the hide-testing label, the manage label, or nothing.
   */
  final Procedure getSelectedProcedure()
  {
    Object localObject = procedureBox.getSelectedItem();
    if ((localObject instanceof Procedure)) {
      return (Procedure)localObject;
    }
    return null;
  }

  /**
   * Applies pending edits of both selected nodes, then rebuilds the combos.
   */
  public void commitAndReload()
  {
    commitEdits();
    reload();
  }

  public void commit()
  {
    commitEdits();
  }

  /**
   * Writes the item of the selected node in each view back to the project, top view first; a view
   * with no selection is skipped.
   */
  private void commitEdits()
  {
    FlowNode localFlowNode = topView.getSelectedNode();
    if (localFlowNode != null) {
      localFlowNode.item.apply(project);
    }
    localFlowNode = bottomView.getSelectedNode();
    if (localFlowNode != null)
      localFlowNode.item.apply(project);
  }

  /**
   * Re-selects whatever use-case entry is currently chosen, cast to MetaElement.
   */
  public void reload()
  {
    reload((MetaElement)useCaseBox.getSelectedItem());
  }

  /**
   * Refills the use-case combo from the model and re-selects the given element only if the model
   * still contains it. When the model has no use cases, it creates a default flow. It then
   * restores the previous procedure by identity, and finally applies any selection remembered for
   * this owner. The remembered ids are removed as they are read, so they apply once only. The flag
   * is restored in finally, so nested calls keep the outer value.
   */
  public void reload(MetaElement paramMetaElement)
  {
    boolean bool = flags.getFlag();
    flags.setFlag(true);
    try {
      // The procedure selection is captured before the use-case combo is cleared, because that
      // change may repopulate the procedure combo.
      Object localObject = procedureBox.getSelectedItem();

      JComboBox localJComboBox = useCaseBox;
      localJComboBox.removeAllItems();

      MetaElement[] arrayOfMetaElement = model.getUseCases().toMetaModelElementArray();
      int i = arrayOfMetaElement == null ? 0 : arrayOfMetaElement.length;
      for (int j = 0; j < i; j++) {
        localJComboBox.addItem(arrayOfMetaElement[j]);
      }if ((editable) && (i > 0)) {
        localJComboBox.addItem(manageLabel);
      }
      if ((paramMetaElement != null) && (model.getUseCases().containsMetaModelElement(paramMetaElement)))
      {
        localJComboBox.setSelectedItem(paramMetaElement);
      }
      // Both the header and the combo's own parent are laid out again because the combo's width
      // may change with its new entries.
      normalPanel.doLayout();
      useCaseBox.getParent().doLayout();

      if (flowEventHelper != null) {
        flowEventHelper.update();
      }
      if (model.getUseCases().metaModelElementCount() == 0) {
        createDefaultFlow();
      }
      // Matching is by identity: a procedure object recreated by the reload is not re-selected
      // here.
      int j = procedureBox.getModel().getSize();
      for (int k = 0; k < j; k++) {
        if (procedureBox.getItemAt(k) == localObject) {
          procedureBox.setSelectedItem(localObject);
          break;
        }
      }

      String str1 = owner.getId();
      String str2 = (String)selectedUseCaseIds.get(str1);
      String str3 = (String)selectedProcedureIds.get(str1);

      // Removing the entries before use means a failed lookup still discards them.
      selectedUseCaseIds.remove(str1);
      selectedProcedureIds.remove(str1);

      JComboBox localObject2;
      Object localObject3;
      int k;
      int m;
      // The remembered use case is looked up by id among the UseCase entries; the first match is
      // selected and string entries are skipped.
      if (str2 != null) {
        localObject2 = useCaseBox;

        k = localObject2.getModel().getSize();
        for (m = 0; m < k; m++) {
          localObject3 = localObject2.getItemAt(m);

          if ((localObject3 instanceof UseCase))
          {
            UseCase localUseCase = (UseCase)localObject3;

            if (localUseCase.getId().equals(str2)) {
              localObject2.setSelectedItem(localUseCase);
              break;
            }
          }
        }
      }
      // The procedure lookup runs after the use-case selection, so it searches the combo as
      // refilled for that use case.
      if (str3 != null) {
        localObject2 = procedureBox;

        k = localObject2.getModel().getSize();
        for (m = 0; m < k; m++) {
          localObject3 = localObject2.getItemAt(m);

          if ((localObject3 instanceof Procedure))
          {
            Procedure localProcedure = (Procedure)localObject3;

            if (localProcedure.getId().equals(str3))
            {
              localObject2.setSelectedItem(localProcedure);
              break;
            }
          }
        }
      }
    }
    finally {
      flags.setFlag(bool);
    }
  }

  /**
   * Runs inside one edit-history batch, closed in finally. If the selected use case differs from
   * the loaded one, the old one's state is saved and the history cleared. It then reloads
   * procedures, resets the buttons, and rebuilds both views for a new use case. Last, it restores
   * any saved state for the new use case. Re-selecting the loaded use case rebuilds nothing.
   */
  final void onUseCaseSelected()
  {
    EditHistory localEditHistory = topView.getEditHistory();
    Object localObject = localEditHistory.beginBatch();
    try {
      boolean bool = false;
      UseCase localUseCase = (UseCase)useCaseBox.getSelectedItem();

      if (currentUseCase != localUseCase) {
        if (currentUseCase != null) {
          // A state is saved only when there was a loaded use case; the first selection just
          // clears the history.
          flowStates.put(currentUseCase, localEditHistory.captureState());
        }
        localEditHistory.clear();
        bool = true;
      }
      loadProcedures(localUseCase);

      addStepButton.setEnabled(addStepButton.hasEnabledItems());
      selectStepButton.setEnabled(selectStepButton.hasEnabledItems());
      fontButton.setEnabled(fontButton.hasEnabledItems());
      fontSizeButton.setEnabled(fontSizeButton.hasEnabledItems());
      // The selection-dependent buttons are disabled until onSelectionChanged recomputes them.
      toolButton.setEnabled(false);
      firstPairStartButton.setEnabled(false);
      firstPairEndButton.setEnabled(false);
      secondPairStartButton.setEnabled(false);
      secondPairEndButton.setEnabled(false);
      standaloneButton.setEnabled(false);
      moveUpButton.setEnabled(actions.moveUpAction.isApplicable());
      moveDownButton.setEnabled(actions.moveDownAction.isApplicable());
      syncButton.setEnabled(syncButton.hasEnabledItems());
      manageButton.setEnabled(actions.manageAction.isApplicable());

      // No selection leaves both views without a flow and forgets the current use case.
      if (localUseCase == null) {
        currentUseCase = null;
        topView.setFlow((FlowDescriptor)null, (FlowItem[])null);
        bottomView.setFlow((FlowDescriptor)null, (FlowItem[])null);
      } else {
        FlowItem[] arrayOfFlowItem;
        if (localUseCase != currentUseCase) {
          currentUseCase = localUseCase;

          Collection localCollection = new ArrayList();
          ArrayList localArrayList = new ArrayList();

          // createFlow fills two lists, which go to the top view and the bottom view respectively,
          // and returns a descriptor shared by both.
          FlowDescriptor localFlowDescriptor = FlowView.createFlow(localUseCase, project, localCollection, localArrayList, true, registry);

          arrayOfFlowItem = new FlowItem[localCollection.size()];
          localCollection.toArray(arrayOfFlowItem);
          topView.setFlow(localFlowDescriptor, arrayOfFlowItem);

          selectionHandler.register(topView);

          arrayOfFlowItem = new FlowItem[localArrayList.size()];
          localArrayList.toArray(arrayOfFlowItem);
          bottomView.setFlow(localFlowDescriptor, arrayOfFlowItem);
          // An empty bottom view gets a new placeholder extension before it is registered with the
          // selection handler.
          if (bottomView.isEmpty()) {
            createExtension(localUseCase);
          }
          selectionHandler.register(bottomView);
        }
      }
      // restore the edit state remembered for a use case when switching back to it
      if ((bool) && (localUseCase != null)) {
        FlowState localFlowState = (FlowState)flowStates.get(localUseCase);
        if (localFlowState != null)
          localEditHistory.restoreState(localFlowState, topView, bottomView);
      }
    }
    finally {
      localEditHistory.endBatch(localObject);
    }
  }

  /**
   * Rebuilds the procedure combo as the hide-testing label, then the procedures, then the manage
   * label when editable. The target is the first procedure, replaced by the one identical to the
   * previous selection. Example: with the previous selection P2 in [P1, P2, P3], j=0 picks P1, j=1
   * matches P2, and j=2 matches neither, so P2 wins. The target is selected only if the owner
   * shows testing procedures; otherwise the hide label is selected.
   */
  private void loadProcedures(UseCase paramUseCase)
  {
    updating = true;
    try {
      // The old selection is read before removeAllItems clears it.
      Object localObject1 = procedureBox.getSelectedItem();

      boolean bool = owner.isTestingProceduresShown();

      procedureBox.removeAllItems();
      procedureBox.addItem(hideTestingLabel);

      Procedure localObject2 = null;

      if (paramUseCase != null) {
        Procedure[] arrayOfProcedure = paramUseCase.getProcedures().getProcedureArray();
        int i = arrayOfProcedure == null ? 0 : arrayOfProcedure.length;
        for (int j = 0; j < i; j++) {
          Procedure localProcedure = arrayOfProcedure[j];

          if ((j == 0) || (localObject1 == localProcedure)) {
            localObject2 = localProcedure;
          }
          procedureBox.addItem(localProcedure);
        }
      }

      // Unlike the use-case combo, the manage entry is added here even when there are no
      // procedures.
      if (editable) {
        procedureBox.addItem(manageLabel);
      }
      normalPanel.doLayout();
      procedureBox.getParent().doLayout();

      // With no procedures, or with testing procedures hidden, the hide-testing label becomes the
      // selection.
      if ((bool) && (localObject2 != null))
        procedureBox.setSelectedItem(localObject2);
      else
        procedureBox.setSelectedItem(hideTestingLabel);
    }
    finally {
      updating = false;
    }
  }

  public JComponent getComponent()
  {
    return panel;
  }

  public PropertyHandler getController()
  {
    return controller;
  }

  public FlowView getTopView()
  {
    return topView;
  }

  public FlowView getBottomView()
  {
    return bottomView;
  }

  /**
   * The bottom view is tried only when the top view reports that it could not select the element.
   */
  public void select(MetaElement paramMetaElement) {
    if (!topView.select(paramMetaElement))
      bottomView.select(paramMetaElement);
  }

  /**
   * Called with the view, the newly selected node (paramFlowNode1), the previously selected node
   * (paramFlowNode2), and a component inside the new node. First, extension views that hide when
   * inactive are hidden for the old node and shown for the new one. Then the active view is set,
   * the controls refreshed, the other view cross-highlighted, the edit state's current item set,
   * and the selection handler notified with old then new.
   */
  final synchronized void onSelectionChanged(FlowView paramFlowView, FlowNode paramFlowNode1, FlowNode paramFlowNode2, Component paramComponent)
  {
    if (paramFlowNode2 != paramFlowNode1) {
      if ((paramFlowNode2 != null) && ((paramFlowNode2.item instanceof ExtensionNode)) && (((ExtensionNode)paramFlowNode2.item).hidesWhenInactive()))
      {
        for (ExtensionView localExtensionView1 : paramFlowNode2.viewContainer.getExtensionViews()) {
          localExtensionView1.getComponent().setVisible(false);
        }
      }
      if ((paramFlowNode1 != null) && ((paramFlowNode1.item instanceof ExtensionNode)) && (((ExtensionNode)paramFlowNode1.item).hidesWhenInactive()))
      {
        for (ExtensionView localExtensionView2 : paramFlowNode1.viewContainer.getExtensionViews()) {
          localExtensionView2.getComponent().setVisible(true);
        }
      }
    }

    // This is done before updateControls, which reads action applicability and elementPickAction's
    // active view.
    actions.setActiveView(paramFlowView);
    updateControls();
    if (paramFlowNode1 != null) {
      // When the selection is in the top view, the bottom view is highlighted with the item in the
      // second position and the final flag true.
      if (paramFlowView == topView) {
        topView.highlight(paramFlowNode1.item, null, false, null, false);
        bottomView.highlight(null, paramFlowNode1.item, false, null, true);
      } else {
        // When the selection is in the bottom view, the item under the given component is found;
        // the top view is highlighted only when there is one.
        FlowItem localFlowItem = paramFlowNode1.itemAt(paramComponent);
        bottomView.highlight(paramFlowNode1.item, localFlowItem, true, null, false);
        if (localFlowItem != null) {
          topView.highlight(null, null, false, localFlowItem, true);
        }
      }
      // Only an item whose type code is 8 becomes the current item of the view's edit state; any
      // other selection clears it.
      if (paramFlowNode1.item.getType() == 8)
        paramFlowView.getEditState().setCurrentItem(paramFlowNode1.item);
      else {
        paramFlowView.getEditState().setCurrentItem((FlowItem)null);
      }
    }
    selectionHandler.selectionChanged(paramFlowNode2, paramFlowNode1);
  }

  /**
   * Edits in the top view can change what the bottom view shows, so the bottom content is laid out
   * and repainted again.
   */
  final synchronized void onNodeChanged(FlowView paramFlowView, FlowNode paramFlowNode)
  {
    if (paramFlowView == topView) {
      bottomView.getContentPanel().doLayout();
      bottomView.getContentPanel().repaint();
    }
    updateControls();
  }

  /**
   * Unlike onNodeChanged, a structural change in the top view also relays out the bottom view's
   * container before its content panel.
   */
  final synchronized void onNodeStructureChanged(FlowView paramFlowView, FlowNode paramFlowNode)
  {
    updateControls();
    if (paramFlowView == topView) {
      FlowInfoContainer localFlowInfoContainer = bottomView.getContainer();
      localFlowInfoContainer.relayout();
      bottomView.getContentPanel().doLayout();
      bottomView.getContentPanel().repaint();
    }
  }

  final synchronized void refreshControls()
  {
    updateControls();
  }

  /**
   * Unlike the fixed resets in onUseCaseSelected, every selection-dependent button here follows
   * its action's applicability. Both combos are disabled while the top view is editing. The header
   * card is updated only when elementPickAction has an active view.
   */
  private final void updateControls()
  {
    addStepButton.setEnabled(addStepButton.hasEnabledItems());
    selectStepButton.setEnabled(selectStepButton.hasEnabledItems());
    fontButton.setEnabled(fontButton.hasEnabledItems());
    fontSizeButton.setEnabled(fontSizeButton.hasEnabledItems());
    toolButton.setEnabled(actions.toolAction.isApplicable());
    secondPairStartButton.setEnabled(actions.secondPairStartAction.isApplicable());
    secondPairEndButton.setEnabled(actions.secondPairEndAction.isApplicable());
    standaloneButton.setEnabled(actions.standaloneAction.isApplicable());
    firstPairStartButton.setEnabled(actions.firstPairStartAction.isApplicable());
    firstPairEndButton.setEnabled(actions.firstPairEndAction.isApplicable());
    moveUpButton.setEnabled(actions.moveUpAction.isApplicable());
    moveDownButton.setEnabled(actions.moveDownAction.isApplicable());
    syncButton.setEnabled(syncButton.hasEnabledItems());
    manageButton.setEnabled(actions.manageAction.isApplicable());

    if (topView.getEditState().isEditing()) {
      useCaseBox.setEnabled(false);
      procedureBox.setEnabled(false);
    } else {
      useCaseBox.setEnabled(true);
      procedureBox.setEnabled(true);
    }
    FlowView localFlowView = actions.elementPickAction.getActiveView();
    Object localObject = null;
    if (localFlowView != null) {
      JComponent localJComponent = localFlowView.getFocusedEditor();
      // A focused editor that is not a JTextArea is passed as null, which leads updateHeader to
      // choose the normal card.
      if ((localJComponent instanceof JTextArea))
        localObject = (JTextArea)localJComponent;
      updateHeader(localFlowView, (JTextArea)localObject);
    }
  }

  // Shows the image header when exactly one image range is selected, else the normal toolbar
  private final void updateHeader(FlowView paramFlowView, JTextArea paramJTextArea) {
    // While the image switcher is locked, the header card is left unchanged.
    if (imageView.isLocked())
      return;
    StyledRange localStyledRange = null;
    JTextArea localJTextArea = paramJTextArea;
    if ((paramFlowView != null) && (localJTextArea != null))
    {
      int i = localJTextArea.getSelectionStart();
      int j = localJTextArea.getSelectionEnd();

      // An empty selection (start equal to end) keeps the normal header.
      if (i < j) {
        // The cast requires the focused text area to be a StyledTextArea.
        StyledTextDocument localStyledTextDocument = ((StyledTextArea)localJTextArea).getStyledTextDocument();
        StyledRange[] arrayOfStyledRange = localStyledTextDocument.getRanges(i, j);
        if ((arrayOfStyledRange != null) && (arrayOfStyledRange.length == 1)) {
          StyledRange localStyledRange1 = arrayOfStyledRange[0];
          // The selection must be exactly one image range, with the range end inclusive: a range
          // with start 5 and end 5 matches only the selection 5 to 6.
          if ((localStyledRange1.image) && (i == localStyledRange1.start) && (j == localStyledRange1.end + 1)) {
            localStyledRange = localStyledRange1;
          }
        }
      }
    }

    Component localObject1;
    String localObject2;
    if (localStyledRange != null) {
      localObject1 = imageView.getComponent();
      // The image card is given the normal header's preferred size before it is filled and shown.
      imageView.getComponent().setPreferredSize(normalPanel.getPreferredSize());
      imageView.showImage(paramFlowView, localJTextArea, localStyledRange);
      localObject2 = "Image";
    } else {
      localObject1 = normalPanel;
      localObject2 = "Normal";
    }
    // The card is switched only when the target is not already visible.
    if (!localObject1.isVisible())
      ((CardLayout)cardPanel.getLayout()).show(cardPanel, localObject2);
  }

  /**
   * Only the font button depends on the text selection, so it alone is refreshed before the header
   * card.
   */
  void onTextSelectionChanged(FlowView paramFlowView, JTextArea paramJTextArea)
  {
    fontButton.setEnabled(fontButton.hasEnabledItems());
    updateHeader(paramFlowView, paramJTextArea);
  }

  /**
   * Only a change in the top view triggers the bottom relayout; calls for the bottom view do
   * nothing.
   */
  final synchronized void relayoutBottomView(FlowView paramFlowView)
  {
    if (paramFlowView == topView) {
      bottomView.getContentPanel().doLayout();
      bottomView.getContentPanel().repaint();
    }
  }

  /**
   * Called when the model has no use cases. It creates a step container named "Flow of Events"
   * with one empty step and a "Main" procedure, and lists it in the combo. The manage entry is
   * added here because reload skipped it for an empty list. If the top view has nodes, the first
   * one gets focus. A NewFlowHelper keeps the three new elements.
   */
  private void createDefaultFlow()
  {
    String str = Messages.getInstance().translate("Flow of Events");
    UseCase localUseCase = (UseCase)project.createElement("StepContainer", str, false);
    Step localStep = (Step)project.createElement("Step", "", false);
    localUseCase.getSteps().addMetaModelElement(localStep);

    Procedure localProcedure = (Procedure)project.createElement("TestingProcedureContainer", Messages.getInstance().translate("Main"), false);
    localUseCase.getProcedures().addMetaModelElement(localProcedure);

    useCaseBox.addItem(localUseCase);
    if (editable) {
      useCaseBox.addItem(manageLabel);
    }
    FlowNode[] arrayOfFlowNode = topView.getContainer().getNodes();
    if ((arrayOfFlowNode != null) && (arrayOfFlowNode.length > 0)) {
      topView.focusNode(arrayOfFlowNode[0], arrayOfFlowNode[0].editor);
    }
    flowEventHelper = new NewFlowHelper(this, localUseCase, localStep, localProcedure);
  }

  /**
   * Creates an empty extension element and node, adds it to the bottom view and attaches it. The
   * container is relaid out before the content panel. An ExtensionSession then tracks the
   * extension for the given use case.
   */
  private void createExtension(UseCase paramUseCase) {
    if (extensionHelper != null) {
      extensionHelper.dispose();
    }
    ExtensionElement localExtensionElement = (ExtensionElement)project.createElement("Extension", "", false);
    ExtensionNode localExtensionNode = new ExtensionNode(localExtensionElement, project, bottomView.getContext(), null);
    FlowNode localFlowNode = bottomView.addNode(localExtensionNode, true);
    localFlowNode.attachTo(bottomView);

    FlowInfoContainer localFlowInfoContainer = bottomView.getContainer();
    localFlowInfoContainer.relayout();

    bottomView.getContentPanel().doLayout();

    extensionHelper = new ExtensionSession(paramUseCase, localExtensionElement, localExtensionNode, localFlowNode, this);
  }

  /**
   * Records the project id and this owner's selected use case and procedure for the next reload,
   * removing an entry when nothing is selected. It then releases both views, drops the saved flow
   * states, and releases the command registry. The layout is saved here only if the panel is still
   * active, because deactivate() already saves it.
   */
  public void close()
  {
    lastProjectId = project.getProject().getId();

    String str = owner.getId();
    UseCase localUseCase = (UseCase)useCaseBox.getSelectedItem();
    if (localUseCase == null)
      selectedUseCaseIds.remove(str);
    else {
      selectedUseCaseIds.put(str, localUseCase.getId());
    }
    Procedure localProcedure = getSelectedProcedure();
    if (localProcedure == null)
      selectedProcedureIds.remove(str);
    else {
      selectedProcedureIds.put(str, localProcedure.getId());
    }
    topView.release();
    bottomView.release();
    flowStates.clear();

    commandRegistry.release();
    if (active)
      saveLayout();
  }

  /**
   * Clears the handler before registering both views again, top first.
   */
  public void resetSelection()
  {
    selectionHandler.clear();
    selectionHandler.register(topView);
    selectionHandler.register(bottomView);
  }

  /**
   * The stored layout is restored before the selection and zoom are reset and both views are
   * activated.
   */
  public void activate() {
    active = true;
    restoreLayout();
    resetSelection();
    zoomHandler.reset();
    getTopView().activate();
    getBottomView().activate();
  }

  /**
   * The layout is saved before the views are deactivated, while their column widths and the
   * divider still reflect the user's layout.
   */
  public void deactivate() {
    active = false;
    saveLayout();
    getTopView().deactivate();
    getBottomView().deactivate();
  }

  /**
   * Column widths are clamped to at least 20. A stored divider location above 0 is used as pixels,
   * unless the panel already has a height smaller than it; then a proportional 0.8 is used
   * instead. Example: height 300 with stored 450 gives 0.8 of the split. A height of 0 means no
   * layout yet, so the pixels are used. A stored value of 0 or less defers to a LayoutTask on the
   * event thread.
   */
  private void restoreLayout()
  {
    LayoutSettings localLayoutSettings = AppContext.getInstance().getLayoutSettings();

    FlowInfoContainer localFlowInfoContainer = topView.getContainer();
    localFlowInfoContainer.setFirstColumnWidth(Math.max(20, localLayoutSettings.getTopFirstColumnWidth()));
    localFlowInfoContainer.setSecondColumnWidth(Math.max(20, localLayoutSettings.getTopSecondColumnWidth()));

    localFlowInfoContainer = bottomView.getContainer();
    localFlowInfoContainer.setFirstColumnWidth(Math.max(20, localLayoutSettings.getBottomFirstColumnWidth()));
    localFlowInfoContainer.setSecondColumnWidth(Math.max(20, localLayoutSettings.getBottomSecondColumnWidth()));

    EditorSettings localEditorSettings = AppContext.getInstance().getEditorSettings();

    if (localEditorSettings.getDividerLocation() > 0) {
      if ((getComponent().getHeight() > 0) && (getComponent().getHeight() < localEditorSettings.getDividerLocation()))
      {
        splitPane.setDividerLocation(0.8D);
      } else {
        splitPane.setDividerLocation(localEditorSettings.getDividerLocation());
      }
    }
    else SwingUtilities.invokeLater(new LayoutTask(this));
  }

  /**
   * Mirrors restoreLayout by storing the four column widths and the split pane's current pixel
   * divider location.
   */
  private void saveLayout()
  {
    LayoutSettings localLayoutSettings = AppContext.getInstance().getLayoutSettings();
    localLayoutSettings.setTopFirstColumnWidth(topView.getContainer().getFirstColumnWidth());
    localLayoutSettings.setTopSecondColumnWidth(topView.getContainer().getSecondColumnWidth());

    localLayoutSettings.setBottomFirstColumnWidth(bottomView.getContainer().getFirstColumnWidth());
    localLayoutSettings.setBottomSecondColumnWidth(bottomView.getContainer().getSecondColumnWidth());

    AppContext.getInstance().getEditorSettings().setDividerLocation(splitPane.getDividerLocation());
  }

}

/*
 * Builds the main Swing window of a model validator: a left pane of diagram, model and file trees,
 * a top area of report tabs holding text, and a bottom area of result tabs fed by named check
 * actions. Report tabs are created on first request by key in getTextTab, which records each one
 * in textAreasByKey and maps its container to its project in containerProjects; later requests for
 * the same key reuse and select that tab. Menu items, key bindings and dialogs hand the real work
 * to one shared ProjectManager2, and most run and goto methods return early when no project is
 * open. Recently opened files are read from a config file in the constructor, kept
 * most-recent-first as files are opened, and written back by saveRecentFiles.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;

/**
 * Tool frame
 */

public class ModelValidatorFrame extends JFrame {

    /**
     * Shared by the three navigation trees and by nearly every menu action; it is built with this
     * frame so it can call back into it, and its getProject() being null is the "no project open"
     * test used throughout.
     */
    ProjectManager2 projectManager = new ProjectManager2(this);

    /**
     * Assigned in createNavigationTabs and used only by selectTreeTab to bring the matching tree's
     * panel to the front.
     */
    private JTabbedPane navigationTabs;
    /**
     * Bottom pane of the right-hand split; the show* methods pass it to their CheckAction, and its
     * own Ctrl+W bindings close tabs here rather than in the report pane.
     */
    JTabbedPane resultTabs = new ClosableTabbedPane();

    private DiagramTree2 diagramTree;
    private JPanel diagramPanel;

    private ModelTree modelTree;
    private JPanel  modelPanel;

    private FileTree fileTree;
    private JPanel filePanel;

    /**
     * Final and assigned in the constructor before createResultSplitPane runs, which places it in
     * the split pane, so that order must be kept.
     */
    final JTabbedPane reportTabs;
    /**
     * Maps each report tab's container component to the ProjectElement it shows; tabs opened by
     * key alone store null here, so getProjects can return null entries.
     */
    final Map containerProjects = new HashMap();

    /**
     * Entries are added only in getTextTab and cleared only by resetViews(true), so a key stays
     * known here until a reset.
     */
    final Map textAreasByKey = new HashMap(); // String (key) --> TextTab
    String currentPath = null;

    /**
     * Each check is a separate CheckAction with its own label; the matching show* method passes it
     * resultTabs and the component to display.
     */
    private CheckAction garbageOutCheck = new CheckAction("Garbage Out"); 
    private CheckAction relationshipDeleteCheck = new CheckAction("Relationships Validator (Delete invalid)");
    private CheckAction relationshipFixCheck = new CheckAction("Relationships Validator (Fix invalid by shape)");
    private CheckAction noUsedModelCheck = new CheckAction("No Used Model");
    private CheckAction genericResourceShapeCheck = new CheckAction("Generic Resource Shape");
    private CheckAction noReferenceFkCheck = new CheckAction("No Reference FK Columns");
    private CheckAction nonExistingReferencingCheck = new CheckAction("Non-Existing Referencings");
    private CheckAction noUserTypeColumnCheck = new CheckAction("No User Type Columns");
    private CheckAction noModelShapeCheck = new CheckAction("No Model Shapes");
    private CheckAction noModelShapeCountCheck = new CheckAction("Number of No Model Shapes");
    private CheckAction diagramLostChildCheck = new CheckAction("Diagram Lost Childs");
    private CheckAction modelViewNotFoundCheck = new CheckAction("Model View Not Found");
    private CheckAction lifelineContainsOperandCheck = new CheckAction("Lifeline contains Operand");
    private CheckAction operandContainsLifelineCheck = new CheckAction("Operand contains Lifeline");
    private CheckAction combinedFragmentOperandCheck = new CheckAction("CombinedFragment > Operand");
    private CheckAction bpGroupInvalidEventCheck = new CheckAction("BPGroup contains invalid event");
    private CheckAction duplicatedIdCheck = new CheckAction("Duplicated Id");
    private CheckAction duplicatedInstanceCheck = new CheckAction("Duplicated Instance");
    private CheckAction duplicateChildInDifferentParentCheck = new CheckAction("Duplicate Child In Different Parent");
    private CheckAction wronglyCompositeModelCheck = new CheckAction("Wrongly Composite Model");
    private CheckAction childPropertyNullCheck = new CheckAction("Child property contains NULL?");
    private CheckAction emptyRelationshipContainerCheck = new CheckAction("Empty ModelRelationship/PM Container");
    private CheckAction duplicatedOperationsCheck = new CheckAction("Duplicated Operations");
    private CheckAction duplicatedRequirementIdCheck = new CheckAction("Duplicated Req/BP ID");
    private CheckAction findModelByNameCheck = new CheckAction("Find Model by Name");
    private CheckAction findDiagramByNameCheck = new CheckAction("Find Diagram by Name");
    private CheckAction findReferencedModelByIdCheck = new CheckAction("Find Referenced Model by Id");
    private CheckAction userIdParentMismatchCheck = new CheckAction("User Id Parent not-match between DB & ModelDefinition");

    // Files
    private File openedFile = null;
    /**
     * Index 0 is the most recently opened file; the field stays null until loadRecentFiles finds
     * entries or a file is opened.
     */
    File[] recentFiles = null;

    // Title
    private static final String TITLE = "Model Validator (10.0 or later)";

    // Last-opened dialogs' contents
    private String lastModelAddress;
    /**
     * These remember the last accepted input of each dialog so the next dialog is prefilled with
     * it.
     */
    private String lastDiagramAddress;
    private String lastFileId;
    private String lastModelName;
    private String lastDiagramName;
    private String lastReferencedModelId;
    /**
     * Starting point for the next compare chooser, so repeated comparisons against the same file
     * need no browsing.
     */
    private File compareFile;
    /**
     * Numbers the compare report keys, giving "compare project 1", then "compare project 2", and
     * so on.
     */
    private int compareCount = 1;

    /**
     * Starts the model validator as a program of its own: closing its window ends it.
     */
    public static void main(String[] args) {
        // Closing the window exits the JVM, because the constructor sets EXIT_ON_CLOSE.
        new ModelValidatorFrame().setVisible(true);
    }

    /**
     * The steps run in a set order: recent files are loaded first so openedFile can seed the first
     * chooser, and reportTabs must be assigned before the result split pane is built.
     */
    public ModelValidatorFrame(){
        super(TITLE);

        // Load recently opened files
        this.loadRecentFiles();
        
        // Registers a ShutdownHook task that holds this frame, to run on a new thread when the JVM
        // shuts down, which includes the exit caused by closing the window.
        Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownHook(this)));

        // The report pane is a ClosableTabbedPane with a tab listener and a selection-change
        // listener, each given this frame, attached before any tab is added.
        final ClosableTabbedPane tabs = new ClosableTabbedPane();
        tabs.addTabListener(new ReportTabListener(this));
        tabs.getModel().addChangeListener(new ReportTabChangeListener(this));
        reportTabs = tabs;

        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // The menu bar is built before the layout, and its listeners hold this frame, so none of
        // them should be triggered before the constructor finishes.
        this.setJMenuBar(this.createMenuBar());

        // The divider at 200 pixels gives the navigation trees a narrow left column and leaves the
        // rest to reports and results.
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setDividerLocation(200);
        splitPane.setLeftComponent(this.createNavigationTabs());
        splitPane.setRightComponent(this.createResultSplitPane());
        this.getContentPane().add(splitPane);

        // Configure Actions
        InputMap navMap = splitPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        // These bindings use WHEN_IN_FOCUSED_WINDOW, so the shortcuts fire wherever focus is
        // inside the frame; each keystroke is linked to its action only by the matching name
        // string in the ActionMap below.
        navMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK), "Ctrl+O");
        navMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK), "Ctrl+I");
        navMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK), "Ctrl+W");
        navMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "Ctrl+Shift+W");

        ActionMap navActionMap = splitPane.getActionMap();
        navActionMap.put("Ctrl+O", new OpenFileAction(this));
        navActionMap.put("Ctrl+I", new GotoFileByIdAction(this));
        navActionMap.put("Ctrl+W", new CloseReportTabAction(this));
        navActionMap.put("Ctrl+Shift+W", new CloseAllReportTabsAction(this));

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT bindings are checked before window-wide ones, so with
        // focus inside the result pane Ctrl+W and Ctrl+Shift+W close result tabs instead of report
        // tabs.
        InputMap resultMap = resultTabs.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        resultMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK), "Ctrl+W");
        resultMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "Ctrl+Shift+W");

        ActionMap resultActionMap = resultTabs.getActionMap();
        resultActionMap.put("Ctrl+W", new CloseResultTabAction(this));
        resultActionMap.put("Ctrl+Shift+W", new CloseAllResultTabsAction(this));
        
        // Calculate "good" size
        this.setSize(800, 600);
        // 800x600 is kept if the screen query throws; otherwise, for example on a 1920x1080
        // screen, width is min(1900, 1024) = 1024 and height min(1000, 1024) = 1000, and the frame
        // sits at x = 896, y = 0, the top-right corner.
        try {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            this.setSize( Math.min(screenSize.width - 20, 1024), Math.min(screenSize.height - 80, 1024));
            this.setLocation(screenSize.width - this.getWidth(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * A null name restores the bare title; any other name is appended after " - ".
     */
    public void updateTitle(String filename) {
        if(filename == null)
            this.setTitle(TITLE);
        else
            this.setTitle(TITLE + " - " + filename);
    }

    /**
     * @return ProjectElement[]
     */
    public ProjectElement[] getProjects() {
        // Returns one element per report tab opened through getTextTab, in HashMap order, which is
        // unspecified and may change as tabs are added.
        return (ProjectElement[]) this.containerProjects.values().toArray(new ProjectElement[this.containerProjects.values().size()]);
    }

    // ------------------------------------------------------------------
    //  Text-Area Utilities
    // ------------------------------------------------------------------

    /**
     * @return Text displayed for the given project
     */
    public String getProjectText(ProjectElement dt) {
        // Unlike getProjectTextArea, this never creates or selects a tab; it returns null when no
        // tab exists for the project's key.
        TextTab tab = (TextTab)this.textAreasByKey.get(dt.getKey());
        if (tab == null) {
            return null;
        }
        return tab.textArea.getText();
    }

    /**
     * Same lookup as getProjectText but by a raw key; returns null rather than creating a tab.
     */
    public String getTextByKey(String key){
        TextTab tab = (TextTab)this.textAreasByKey.get(key);
        if (tab == null){
            return null;
        }
        return tab.textArea.getText();
    }

    /**
     * @return True if the project text has been displayed
     */
    public boolean hasProjectText(ProjectElement dt){
        // Uses the project's key, so a project is "displayed" exactly when its key has a TextTab
        // entry.
        return this.hasKey(dt.getKey());
    }

    /**
     * @return True if the specific key text has been displayed
     */
    public boolean hasKey(String key){
        // Looks only at textAreasByKey, not at which tabs are currently present in reportTabs.
        final Object o = this.textAreasByKey.get(key);
        return (o != null);
    }

    /**
     * @return Text area holding text of the given project
     */
    public JTextArea getProjectTextArea(ProjectElement dt) {
        // Creates the project's tab on first use, with a refresh binding, and selects it either
        // way, so calling this brings the tab to the front.
        return this.getTextArea(dt.getKey(), dt);
    }

    /**
     * Key-only variant: a new tab gets no project, so its title is the last "/" part of the key
     * and it has no Ctrl+F5 refresh.
     */
    public JTextArea getTextAreaByKey(String key){
        return this.getTextArea(key, null);
    }

    /**
     * Returns the whole TextTab rather than the text area, creating and selecting it as getTextTab
     * does.
     */
    public TextTab getTextTabByKey(String key){
        return this.getTextTab(key, null);
    }

    /**
     * Project variant of getTextTabByKey; the tab's key is the project's key.
     */
    public TextTab getTextTabByProject(ProjectElement dt){
        return this.getTextTab(dt.getKey(), dt);
    }

    /**
     * @return Text area holding text
     */
    private JTextArea getTextArea(String key, ProjectElement dt){
        // Always returns a text area, because getTextTab creates the tab when none exists for the
        // key.
        return this.getTextTab(key, dt).textArea;
    }

    /**
     * @return Text tab holding text
     */
    private TextTab getTextTab(String key, ProjectElement dt){
        // Either reuses the tab stored under the key or builds a new text area in a scroll pane
        // inside a panel, adds it as a report tab and registers it in both maps; in both cases the
        // tab ends up selected.
        TextTab tab = (TextTab) this.textAreasByKey.get(key);
        JTextArea textarea;
        Container component;
        // Creation path: runs only the first time a key is requested after a reset.
        if (tab == null) {
            textarea = new JTextArea();
            component = new JPanel(new BorderLayout());

            // Assign Actions
            InputMap inputMap = textarea.getInputMap();
            // These bindings sit in the text area's own focused-component map, so they act only
            // while the text area has focus; Ctrl+F5 is bound on every tab but has an action only
            // on project tabs, so on key-only tabs it does nothing.
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "Ctrl+F");
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK), "Ctrl+K");
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, InputEvent.CTRL_DOWN_MASK), "Ctrl+F5");

            ActionMap actionMap = textarea.getActionMap();
            actionMap.put("Ctrl+F", new FindAction(this, textarea));
            actionMap.put("Ctrl+K", new FindNextAction(this, textarea));

            // Refresh needs a project to reload, so key-only tabs never get this action.
            if(dt != null)
                actionMap.put("Ctrl+F5", new RefreshProjectAction(this, dt));

            JScrollPane scrollPane = new JScrollPane(textarea);
            // The key is the fallback title, kept as is for a key-only tab whose key yields no
            // "/"-separated token.
            String title = key;
            if(dt != null){
                // When a project is open and dt's project has a different id from the open
                // project's database, the title is prefixed with that other project's name, such
                // as "Lib # Main Diagram"; otherwise only dt.getTitle() is used.
                if(this.projectManager.getProject() != null && dt.project != null && !dt.project.readProjectInfo().getId().equals(this.projectManager.getProject().getDatabase().readProjectInfo().getId())){
                    title = dt.project.readProjectInfo().getName() + " # " + dt.getTitle();
                }else{
                    title = dt.getTitle();
                }
            }else{
                // For key-only tabs the loop keeps the last "/"-separated token, so
                // "reports/check/Duplicated Id" becomes "Duplicated Id" and a key with no slash
                // stays whole.
                StringTokenizer tokenizer = new StringTokenizer(key, "/");
                while(tokenizer.hasMoreElements()){
                    title = tokenizer.nextToken();
                }
            }
            // The full key goes into the component's name and the tooltip, since the tab title may
            // show only its last part.
            component.setName(key);
            component.add(scrollPane);
            this.reportTabs.addTab(title, component);
            // The tooltip is set by index, looked up after addTab, because addTab does not return
            // the index.
            this.reportTabs.setToolTipTextAt(this.reportTabs.indexOfComponent(component), key);

            // Both maps are filled together; dt may be null here, which is how key-only tabs
            // appear in containerProjects.
            tab = new TextTab(textarea, component);
            this.textAreasByKey.put(key, tab);
            this.containerProjects.put(component, dt);
        } else {
            textarea = tab.textArea;
            component = tab.container;
        }
        // Selection happens on both paths, so every lookup through these getters brings the tab to
        // the front.
        this.reportTabs.setSelectedComponent(component);

        return tab;
    }

    /**
     * Each show* method below follows this pattern: the named CheckAction receives resultTabs and
     * the caller's component, keeping each check's output apart from the others.
     */
    public void showGarbageOut(Component comp){
        this.garbageOutCheck.display(this.resultTabs, comp);
    }

    public void showRelationshipDelete(Component comp){
        this.relationshipDeleteCheck.display(this.resultTabs, comp);
    }

    public void showRelationshipFix(Component comp){
        this.relationshipFixCheck.display(this.resultTabs, comp);
    }

    public void showNoUsedModel(Component comp){
        this.noUsedModelCheck.display(this.resultTabs, comp);
    }

    public void showGenericResourceShape(Component comp){
        this.genericResourceShapeCheck.display(this.resultTabs, comp);
    }

    public void showNoReferenceFk(Component comp){
        this.noReferenceFkCheck.display(this.resultTabs, comp);
    }

    public void showNonExistingReferencing(Component comp){
        this.nonExistingReferencingCheck.display(this.resultTabs, comp);
    }

    public void showNoUserTypeColumn(Component comp){
        this.noUserTypeColumnCheck.display(this.resultTabs, comp);
    }

    public void showNoModelShape(Component comp){
        this.noModelShapeCheck.display(this.resultTabs, comp);
    }

    public void showNoModelShapeCount(Component comp){
        this.noModelShapeCountCheck.display(this.resultTabs, comp);
    }

    public void showDiagramLostChild(Component comp){
        this.diagramLostChildCheck.display(this.resultTabs, comp);
    }

    public void showModelViewNotFound(Component comp){
        this.modelViewNotFoundCheck.display(this.resultTabs, comp);
    }

    public void showLifelineContainsOperand(Component comp){
        this.lifelineContainsOperandCheck.display(this.resultTabs, comp);
    }

    public void showOperandContainsLifeline(Component comp){
        this.operandContainsLifelineCheck.display(this.resultTabs, comp);
    }

    public void showCombinedFragmentOperand(Component comp){
        this.combinedFragmentOperandCheck.display(this.resultTabs, comp);
    }

    public void showBpGroupInvalidEvent(Component comp){
        this.bpGroupInvalidEventCheck.display(this.resultTabs, comp);
    }

    public void showDuplicatedId(Component comp){
        this.duplicatedIdCheck.display(this.resultTabs, comp);
    }

    public void showDuplicatedInstance(Component comp){
        this.duplicatedInstanceCheck.display(this.resultTabs, comp);
    }

    public void showDuplicateChildInDifferentParent(Component comp){
        this.duplicateChildInDifferentParentCheck.display(this.resultTabs, comp);
    }

    public void showWronglyCompositeModel(Component comp){
        this.wronglyCompositeModelCheck.display(this.resultTabs, comp);
    }

    public void showChildPropertyNull(Component comp){
        this.childPropertyNullCheck.display(this.resultTabs, comp);
    }

    public void showEmptyRelationshipContainer(Component comp){
        this.emptyRelationshipContainerCheck.display(this.resultTabs, comp);
    }

    public void showDuplicatedOperations(Component comp){
        this.duplicatedOperationsCheck.display(this.resultTabs, comp);
    }

    public void showDuplicatedRequirementId(Component comp){
        this.duplicatedRequirementIdCheck.display(this.resultTabs, comp);
    }

    public void showFindModelByName(Component comp){
        this.findModelByNameCheck.display(this.resultTabs, comp);
    }

    public void showFindDiagramByName(Component comp){
        this.findDiagramByNameCheck.display(this.resultTabs, comp);
    }

    public void showFindReferencedModelById(Component comp){
        this.findReferencedModelByIdCheck.display(this.resultTabs, comp);
    }

    public void showUserIdParentMismatch(Component comp){
        this.userIdParentMismatchCheck.display(this.resultTabs, comp);
    }

    // --------------------------------------------------------------
    //  Accessors
    // --------------------------------------------------------------

    /**
     * @return Result tabs
     */
    public JTabbedPane getResultTabs(){
        // Gives callers direct access to the pane, including adding or removing tabs outside the
        // show* methods.
        return this.resultTabs;
    }

    /**
     * @return Diagram tree
     */
    public DiagramTree2 getDiagramTree(){
        // Null until createNavigationTabs has run during construction.
        return this.diagramTree;
    }

    /**
     * @return Model tree
     */
    public ModelTree getModelTree(){
        // Null until createNavigationTabs has run during construction.
        return this.modelTree;
    }

    // --------------------------------------------------------------
    //  Menu Bar
    // --------------------------------------------------------------

    private JMenuBar createMenuBar(){
        // Builds six menus, File, GoTo, Check, Garbage Collection, Compare Projects and Teamwork;
        // every item's listener and every menu's MenuListener is given this frame, and some menu
        // listeners also receive the items they act on.
        JMenu menu;
        JMenu miFileReopen;
        JMenuItem miFileOpen, miFileSaveAs, miFileClose;
        JMenuItem miGoToFileByModel, miGoToFileByDiagramE, miGoToFileById;
        JMenuItem miFindModelByName, miFindDiagramByName, miFindReferencedModelById;
        JMenuItem miCheckAll, miClear;
        JMenuItem miCheckRelationshipE, miCheckRelationshipF, miCheckNoUsedModel, miCheckGenericResourceShape, miCheckFK, miCheckRef;
        JMenuItem miCheckUserType, miCheckModelShape, miCheckNoModelShapeCount, miCheckDiagramLostChild, miCheckModelViewNotFound;
        JMenuItem miCheckLifeline, miCheckOperand, miCheckCombinedFragmentOperand, miCheckBPGroupInvalidEvent, miCheckDuplicatedId;
        JMenuItem miCheckChildPropertyNull, miCheckEmptyRelationshipContainer, miCheckDuplicatedInstance;
        JMenuItem miCheckChildInvalidParent, miCheckCompositeModel, miCheckDuplicatedOperations;
        JMenuItem miTeamworkFixTeamwork, miTeamworkHistory, miTeamworkRevision;
        JMenuItem miClean;
        JMenuItem miCompare, miCompareWithId, miCountContent;

        JMenuBar menuBar = new JMenuBar();

        // ---------------------------- File ----------------------------
        menu = new JMenu("File");
        menu.setMnemonic(KeyEvent.VK_F);
        menuBar.add(menu);

        miFileOpen = new JMenuItem("Open...");
        miFileOpen.setMnemonic(KeyEvent.VK_O);
        miFileOpen.addActionListener(new OpenListener(this));
        menu.add(miFileOpen);

        // Reopen is a submenu; its entries are left to ReopenMenuListener, which receives the
        // submenu itself.
        miFileReopen = new JMenu("Reopen");
        miFileReopen.setMnemonic(KeyEvent.VK_R);
        miFileReopen.addMenuListener(new ReopenMenuListener(this, miFileReopen));
        menu.add(miFileReopen);

        miFileSaveAs = new JMenuItem("Save As...");
        miFileSaveAs.setMnemonic(KeyEvent.VK_A);
        miFileSaveAs.addActionListener(new SaveAsListener(this));
        menu.add(miFileSaveAs);

        menu.addSeparator();

        miFileClose = new JMenuItem("Close");
        miFileClose.setMnemonic(KeyEvent.VK_C);
        miFileClose.addActionListener(new CloseListener(this));
        menu.add(miFileClose);

        // FileMenuListener is handed the Close item so it can act on it when the File menu is
        // shown.
        menu.addMenuListener(new FileMenuListener(this, miFileClose));

        // ---------------------------- GoTo ----------------------------
        menu = new JMenu("GoTo");
        menuBar.add(menu);
        menu.setMnemonic(KeyEvent.VK_G);

        // The miGoToFileByModel variable is reused for both this item and "Model by Address"; each
        // JMenuItem keeps its own listener, so the reuse does not mix their actions.
        miGoToFileByModel = new JMenuItem("Project Info");
        menu.add(miGoToFileByModel);
        miGoToFileByModel.setMnemonic(KeyEvent.VK_P);
        miGoToFileByModel.addActionListener(new ProjectInfoListener(this));

        menu.addSeparator();

        miGoToFileByModel = new JMenuItem("Model by Address");
        menu.add(miGoToFileByModel);
        miGoToFileByModel.setMnemonic(KeyEvent.VK_A);
        miGoToFileByModel.addActionListener(new ModelByAddressListener(this));

        miGoToFileByDiagramE = new JMenuItem("Diagram/DiagramElement by Address");
        menu.add(miGoToFileByDiagramE);
        miGoToFileByDiagramE.setMnemonic(KeyEvent.VK_D);
        miGoToFileByDiagramE.addActionListener(new DiagramByAddressListener(this));

        miGoToFileById = new JMenuItem("File by Id");
        menu.add(miGoToFileById);
        miGoToFileById.setMnemonic(KeyEvent.VK_I);
        miGoToFileById.addActionListener(new FileByIdListener(this));

        menu.addSeparator();

        miFindModelByName = new JMenuItem("Find Model by Name");
        menu.add(miFindModelByName);
        miFindModelByName.setMnemonic(KeyEvent.VK_N);
        miFindModelByName.addActionListener(new FindModelByNameListener(this));

        miFindDiagramByName = new JMenuItem("Find Diagram by Name");
        menu.add(miFindDiagramByName);
        miFindDiagramByName.setMnemonic(KeyEvent.VK_M);
        miFindDiagramByName.addActionListener(new FindDiagramByNameListener(this));

        miFindReferencedModelById = new JMenuItem("Find Referenced Model by Id");
        menu.add(miFindReferencedModelById);
        miFindReferencedModelById.setMnemonic(KeyEvent.VK_R);
        miFindReferencedModelById.addActionListener(new FindReferencedModelByIdListener(this));

        // GoToMenuListener receives the whole menu rather than single items.
        menu.addMenuListener(new GoToMenuListener(this, menu));

        // ---------------------------- Check ----------------------------
        menu = new JMenu("Check");
        menuBar.add(menu);
        menu.setMnemonic(KeyEvent.VK_C);

        // "All Checkings" and "Clear validator components" have no mnemonic, unlike most items
        // below.
        miCheckAll = new JMenuItem("All Checkings");
        menu.add(miCheckAll);
        miCheckAll.addActionListener(new AllCheckingsListener(this));

        miClear = new JMenuItem("Clear validator components");
        menu.add(miClear);
        miClear.addActionListener(new ClearValidatorComponentsListener(this));

        menu.addSeparator();

        miCheckRelationshipE = new JMenuItem("Relationship (Delete Invalid)");
        menu.add(miCheckRelationshipE);
        miCheckRelationshipE.setMnemonic(KeyEvent.VK_R);
        miCheckRelationshipE.addActionListener(new RelationshipDeleteListener(this));

        miCheckRelationshipF = new JMenuItem("Relationship (Fix Invalid by Shape)");
        menu.add(miCheckRelationshipF);
        miCheckRelationshipF.setMnemonic(KeyEvent.VK_R);
        miCheckRelationshipF.addActionListener(new RelationshipFixListener(this));

        miCheckNoUsedModel = new JMenuItem("No Used Models");
        menu.add(miCheckNoUsedModel);
        miCheckNoUsedModel.setMnemonic(KeyEvent.VK_N);
        miCheckNoUsedModel.addActionListener(new NoUsedModelsListener(this));

        miCheckGenericResourceShape = new JMenuItem("Generic Resource Shapes");
        menu.add(miCheckGenericResourceShape);
        miCheckGenericResourceShape.setMnemonic(KeyEvent.VK_G);
        miCheckGenericResourceShape.addActionListener(new GenericResourceShapesListener(this));

        miCheckFK = new JMenuItem("No Reference FK Columns");
        menu.add(miCheckFK);
        miCheckFK.setMnemonic(KeyEvent.VK_F);
        miCheckFK.addActionListener(new NoReferenceFkColumnsListener(this));

        miCheckRef = new JMenuItem("Non-Existing Referencings");
        menu.add(miCheckRef);
        miCheckRef.setMnemonic(KeyEvent.VK_E);
        miCheckRef.addActionListener(new NonExistingReferencingsListener(this));

        miCheckUserType = new JMenuItem("No User Type Columns");
        menu.add(miCheckUserType);
        miCheckUserType.setMnemonic(KeyEvent.VK_U);
        miCheckUserType.addActionListener(new NoUserTypeColumnsListener(this));

        miCheckModelShape = new JMenuItem("No Model Shapes");
        menu.add(miCheckModelShape);
        miCheckModelShape.setMnemonic(KeyEvent.VK_M);
        miCheckModelShape.addActionListener(new NoModelShapesListener(this));

        // This item is passed separately to CheckMenuListener, apart from the whole Check menu.
        miCheckNoModelShapeCount = new JMenuItem("Number of No Model Shapes (Teamwork Folder)");
        menu.add(miCheckNoModelShapeCount);
        miCheckNoModelShapeCount.setMnemonic(KeyEvent.VK_T);
        miCheckNoModelShapeCount.addActionListener(new NoModelShapeCountListener(this));

        miCheckDiagramLostChild = new JMenuItem("Diagram Lost Childs");
        menu.add(miCheckDiagramLostChild);
        miCheckDiagramLostChild.addActionListener(new DiagramLostChildsListener(this));

        miCheckModelViewNotFound = new JMenuItem("Model View Not Found");
        menu.add(miCheckModelViewNotFound);
        miCheckModelViewNotFound.addActionListener(new ModelViewNotFoundListener(this));

        miCheckLifeline = new JMenuItem("Lifeline contains Operand");
        menu.add(miCheckLifeline);
        miCheckLifeline.addActionListener(new LifelineContainsOperandListener(this));

        miCheckOperand = new JMenuItem("Operand contains Lifeline");
        menu.add(miCheckOperand);
        miCheckOperand.addActionListener(new OperandContainsLifelineListener(this));

        miCheckCombinedFragmentOperand = new JMenuItem("Operand NOT contained by CombinedFragment?");
        menu.add(miCheckCombinedFragmentOperand);
        miCheckCombinedFragmentOperand.addActionListener(new OperandNotInCombinedFragmentListener(this));

        miCheckBPGroupInvalidEvent = new JMenuItem("BPGroup contains invalid event");
        menu.add(miCheckBPGroupInvalidEvent);
        miCheckBPGroupInvalidEvent.addActionListener(new BpGroupInvalidEventListener(this));

        miCheckDuplicatedId = new JMenuItem("Duplicated Id");
        menu.add(miCheckDuplicatedId);
        miCheckDuplicatedId.setMnemonic(KeyEvent.VK_D);
        miCheckDuplicatedId.addActionListener(new DuplicatedIdListener(this));

        miCheckChildPropertyNull = new JMenuItem("Child property contains NULL?");
        menu.add(miCheckChildPropertyNull);
        miCheckChildPropertyNull.addActionListener(new ChildPropertyNullListener(this));

        miCheckEmptyRelationshipContainer = new JMenuItem("Empty ModelRelationship/PM Container");
        menu.add(miCheckEmptyRelationshipContainer);
        miCheckEmptyRelationshipContainer.addActionListener(new EmptyRelationshipContainerListener(this));

        miCheckDuplicatedInstance = new JMenuItem("Duplicated Instance");
        menu.add(miCheckDuplicatedInstance);
        miCheckDuplicatedInstance.addActionListener(new DuplicatedInstanceListener(this));

        miCheckChildInvalidParent = new JMenuItem("Child referenced by different parents");
        menu.add(miCheckChildInvalidParent);
        miCheckChildInvalidParent.addActionListener(new ChildInDifferentParentsListener(this));

        miCheckCompositeModel = new JMenuItem("Wrongly Composite Model");
        menu.add(miCheckCompositeModel);
        miCheckCompositeModel.addActionListener(new WronglyCompositeModelListener(this));

        miCheckDuplicatedOperations = new JMenuItem("Duplicated Operations");
        menu.add(miCheckDuplicatedOperations);
        miCheckDuplicatedOperations.addActionListener(new DuplicatedOperationsListener(this));

        // CheckMenuListener gets the menu and the count item singled out above.
        menu.addMenuListener(new CheckMenuListener(this, menu, miCheckNoModelShapeCount));

        // ---------------------------- Garbage Collect ----------------------------
        menu = new JMenu("Garbage Collection");
        menuBar.add(menu);
        menu.setMnemonic(KeyEvent.VK_A);

        miClean = new JMenuItem("Clean");
        menu.add(miClean);
        miClean.setMnemonic(KeyEvent.VK_C);
        miClean.addActionListener(new CleanListener(this));

        // As with the other menus, the listener receives the menu so it can act on its items when
        // it is shown.
        menu.addMenuListener(new GarbageCollectionMenuListener(this, menu));

        // ---------------------------- Project Compare ----------------------------
        menu = new JMenu("Compare Projects");
        menuBar.add(menu);
        menu.setMnemonic(KeyEvent.VK_P);

        miCompare = new JMenuItem("Compare");
        menu.add(miCompare);
        miCompare.setMnemonic(KeyEvent.VK_C);
        miCompare.addActionListener(new CompareListener(this));

        miCompareWithId = new JMenuItem("Compare with consider id");
        menu.add(miCompareWithId);
        miCompareWithId.setMnemonic(KeyEvent.VK_D);
        miCompareWithId.addActionListener(new CompareWithIdListener(this));

        miCountContent = new JMenuItem("Number of elements");
        menu.add(miCountContent);
        miCountContent.setMnemonic(KeyEvent.VK_N);
        miCountContent.addActionListener(new CountElementsListener(this));

        // The two compare items differ only in their listener: one comparison considers ids and
        // one does not.
        menu.addMenuListener(new CompareMenuListener(this, menu));
        
        // ---------------------------- Teamwork ----------------------------
        menu = new JMenu("Teamwork");
        menuBar.add(menu);
        menu.setMnemonic(KeyEvent.VK_T);
        
        miTeamworkRevision = new JMenuItem("Revision");
        menu.add(miTeamworkRevision);
        miTeamworkRevision.setMnemonic(KeyEvent.VK_R);
        miTeamworkRevision.addActionListener(new RevisionListener(this));
        
        miTeamworkFixTeamwork = new JMenuItem("Fix Teamwork Information");
        menu.add(miTeamworkFixTeamwork);
        miTeamworkFixTeamwork.addActionListener(new FixTeamworkListener(this));
        
        miTeamworkHistory = new JMenuItem("History");
        menu.add(miTeamworkHistory);
        miTeamworkHistory.setMnemonic(KeyEvent.VK_H);
        miTeamworkHistory.addActionListener(new HistoryListener(this));
        
        // TeamworkMenuListener is given all three Teamwork items individually.
        menu.addMenuListener(new TeamworkMenuListener(this, miTeamworkRevision, miTeamworkFixTeamwork, miTeamworkHistory));

        return menuBar;
    }

    // ------------------------------------------------------------------
    //  Component Creation
    // ------------------------------------------------------------------

    /**
     * Resets tree views
     */
    void resetViews(boolean clearTextArea){
        // The trees are always reset; with clearTextArea the tabs of both panes are removed and
        // both maps are cleared together, so later lookups by key build fresh tabs instead of
        // returning removed ones.
        this.diagramTree.reset();
        this.modelTree.reset();
        this.fileTree.reset();
        if(clearTextArea){
            this.resultTabs.removeAll();
            this.reportTabs.removeAll();
            this.textAreasByKey.clear();
            this.containerProjects.clear();
        }

    }

    private JComponent createNavigationTabs(){
        // All three trees share projectManager; the panels are kept in fields because
        // selectTreeTab selects by panel, and the tab order is Diagram, Model, File.
        JTabbedPane tabs = new JTabbedPane();
        this.navigationTabs = tabs;

        // Diagrams
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        this.diagramTree = new DiagramTree2(this.projectManager);
        p.add(new JScrollPane(this.diagramTree));
        this.diagramPanel = p;

        // Models
        p = new JPanel();
        p.setLayout(new BorderLayout());
        this.modelTree = new ModelTree(this.projectManager);
        p.add(new JScrollPane(this.modelTree));
        this.modelPanel = p;

        // Files
        p = new JPanel();
        p.setLayout(new BorderLayout());
        this.fileTree = new FileTree(this.projectManager);
        p.add(new JScrollPane(this.fileTree));
        this.filePanel = p;

        // Add tabs
        tabs.add("Diagram", this.diagramPanel);
        tabs.add("Model", this.modelPanel);
        tabs.add("File", filePanel);

        return tabs;
    }

    /**
     * Compares by identity; only the model and diagram trees are handled, so the file tree or null
     * leaves the selected tab unchanged.
     */
    public void selectTreeTab(JTree tree){
        if(tree != null){
            if(tree == this.modelTree){
                this.navigationTabs.setSelectedComponent(this.modelPanel);
            }else if(tree == this.diagramTree){
                this.navigationTabs.setSelectedComponent(this.diagramPanel);
            }
        }
    }

    /**
     * Report tabs go on top and result tabs below, with the divider 500 pixels from the top.
     */
    private JComponent createResultSplitPane(){
        // Create a split pane
        JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        pane.setTopComponent(this.reportTabs);

        pane.setBottomComponent(this.resultTabs);

        //  Default divider location
        pane.setDividerLocation(500);

        return pane;
    }

    // ------------------------------------------------------------------
    //  Project Operations
    // ------------------------------------------------------------------

    private File chooseFile(File defaultValue) {
        // Select a new file
        JFileChooser fc = new JFileChooser();
        // A directory default sets where browsing starts, and a file default is preselected; the
        // method returns null on cancel or dialog error, and callers treat null as "do nothing".
        fc.setFileFilter(new ProjectFileFilter(this));

        // Default
        if (defaultValue != null) {
            if (defaultValue.isDirectory()) {
                fc.setCurrentDirectory(defaultValue);
            } else {
                fc.setSelectedFile(defaultValue);
            }
        }

        int result = fc.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            return fc.getSelectedFile();
        } else {
            return null;
        }
    }

    /**
     * Opens file
     */
    final void openFile() {
        // Starts from openedFile, which after startup is the first entry of the recent list, or
        // null when none was loaded.
        File file = this.chooseFile(this.openedFile);
        if (file != null) {
            this.openProjectFile(file);
        }
    }

    /**
     * A missing file only shows an error dialog and changes nothing; otherwise the file becomes
     * openedFile, moves to the front of the recent list, and only then is opened by
     * projectManager.
     */
    public void openProjectFile(File file){
        try{
            if (!file.exists()) {
                JOptionPane.showMessageDialog(this, "File Not Found: " + file.getAbsolutePath(), "Open", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Record opened file
            this.openedFile = file;
            File[] f = this.recentFiles;
            int length = f == null ? 0 : f.length;
            int index = -1;
            for (int i = 0; i < length; i++){
                try{
                    // Canonical paths are compared, so two spellings of the same file match; an
                    // entry whose canonical path cannot be resolved is skipped rather than
                    // aborting the search.
                    if (f[i].getCanonicalPath().equals(file.getCanonicalPath())){
                        index = i;
                        break;
                    }
                } catch (Exception e) {//do nothing
                }
            }
            // New file with five or more entries held: entries shift right by one and the last is
            // dropped, so [A,B,C,D,E] plus F becomes [F,A,B,C,D] at the same length.
            if (index == -1){ // Newly-opened
                if (length >= 5){
                    System.arraycopy(f, 0, f, 1, length - 1);
                } else{
                    // Fewer than five entries: the array grows by one with the old entries from
                    // index 1, so [A,B] plus C becomes [C,A,B]; an empty list becomes a single
                    // slot.
                    if (length == 0){
                        f = new File[1];
                    } else{
                        File[] _f = new File[length + 1];
                        System.arraycopy(f, 0, _f, 1, length);
                        f = _f;
                    }
                }
            } else{ // Reopened
                // Reopened file moves to the front: entries before it shift right by one and
                // entries after it stay put, so reopening C in [A,B,C,D] gives [C,A,B,D].
                File[] _f = new File[length];
                System.arraycopy(f, 0, _f, 1, index);
                System.arraycopy(f, index + 1, _f, index + 1, length - index - 1);
                f = _f;
            }
            // Every branch above leaves slot 0 free for the opened file.
            f[0] = file;
            this.recentFiles = f;
            this.projectManager.open(file, true);
        } catch (NullPointerException e) {
            // Only NullPointerException is caught, for example from a null file argument; it is
            // logged and the project is not opened.
            Logger.logError(e);
        }
    }

    /**
     * Saves project to another file
     */
    final void saveProjectAs() {
        // The current project file is preselected; choosing that same file, compared with
        // File.equals on the abstract path, is refused with a message.
        JFileChooser fileChooser = new JFileChooser();

        fileChooser.setSelectedFile(this.projectManager.getFile());
        if(fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
            if(fileChooser.getSelectedFile().equals(this.projectManager.getFile())){
                JOptionPane.showMessageDialog(this, "Cannot save to same file!");
            }else{
                boolean doSave = true;
                if(fileChooser.getSelectedFile().exists()){
                    // This confirm dialog has Yes, No and Cancel; Yes equals OK_OPTION, so only
                    // Yes goes on to save.
                    int result = JOptionPane.showConfirmDialog(this, "File already exists, do you want to overwrite?");
                    if(result != JOptionPane.OK_OPTION){
                        doSave = false;
                    }
                }

                if(doSave){
                    try{
                        // Save failures are logged and not shown in a dialog.
                        this.projectManager.saveAs( fileChooser.getSelectedFile() );
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }
        }
    }

    /**
     * Reloads project
     */
    final void reloadProject(){
        // Reload always passes true to the manager, as opening a file does.
        this.projectManager.reload(true);
    }

    /**
     * Shows project info
     */
    public void showProjectInfo(){
        // Does nothing without a project; otherwise the "Project Info" tab, titled by its key
        // since it has no "/", is created or reused and its text replaced with the project's info
        // text.
        if(this.projectManager.getProject() != null){
            TextTab tt = this.getTextTabByKey("Project Info");
            ProjectDatabase pm = this.projectManager.getProject().getDatabase();
            String txt = pm.readProjectInfo().getInfoText();
            JTextArea ta = tt.textArea;
            ta.setText(txt);
            // Places the caret at the start with no selection before more text is appended.
            ta.select(0,0);
            // Build, patch and dependencies are appended in a separate block, so a failure there
            // is logged while the info text already shown stays in place.
            try{
                StringBuffer buffer = new StringBuffer();
                buffer.append("Build: " + pm.readProjectInfo().getBuild());
                buffer.append("\n");
                buffer.append("Patch: " + pm.readProjectInfo().getPatch());
                buffer.append("\n");
                // Dependencies are parsed from the same info text shown above.
                ProjectDependency[] deps = ProjectManager2.parseDependencies(txt);
                // The header is written only when at least one dependency is found; each one is
                // then listed as "name (id)" on its own line.
                if(deps != null && deps.length > 0){
                    buffer.append("--- Dependent Projects ---");
                    buffer.append("\n");
                    for(int i=0; i<deps.length; i++){
                        buffer.append(deps[i].name);
                        buffer.append(" (");
                        buffer.append(deps[i].id);
                        buffer.append(")");
                        buffer.append("\n");
                    }
                }
                tt.appendText(buffer.toString());
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    // ------------------------------------------------------------------
    //  Utilities
    // ------------------------------------------------------------------

    /**
     * Goes to the file of a model given by its address
     */
    final void gotoFileByModelAddress(){
        // Does nothing without a project; cancel or blank input is ignored, and accepted input is
        // trimmed before being remembered and passed on with 1, where the diagram lookup passes 3.
        if(this.projectManager.getProject() == null){
            return;
        }

        String result = JOptionPane.showInputDialog(this, "Goto File by Model's Address", this.lastModelAddress);
        if(result != null && result.trim().length() > 0){
            this.lastModelAddress = result.trim();
            this.projectManager.gotoByAddress(this.lastModelAddress, 1);
        }
    }

    /**
     * Goes to the file of a diagram element given by its address
     */
    final void gotoFileByDiagramAddress(){
        // Same flow as the model lookup, with its own remembered address and 3 as the second
        // argument.
        if(this.projectManager.getProject() == null){
            return;
        }

        String result = JOptionPane.showInputDialog(this, "Goto File by DiagramElement's Address", this.lastDiagramAddress);
        if(result != null && result.trim().length() > 0){
            this.lastDiagramAddress = result.trim();
            this.projectManager.gotoByAddress(this.lastDiagramAddress, 3);
        }
    }

    /**
     * Builds a custom dialog body, a label and a prefilled text field in a three-row grid, instead
     * of a plain input dialog.
     */
    final void gotoFileById(){
        if(this.projectManager.getProject() == null){
            return;
        }
        JTextField edit = new JTextField(this.lastFileId);
        JPanel container = new JPanel(new GridLayout(3,1));
        container.add(new JLabel("Goto File by Id"));
        container.add(edit);
        // FileIdFieldTask is started with the text field on its own thread before the modal dialog
        // blocks this method.
        new Thread(new FileIdFieldTask(this, edit)).start();
        int submitButton = javax.swing.JOptionPane.OK_CANCEL_OPTION;
        int option = JOptionPane.showConfirmDialog(this, container, "Input", submitButton, JOptionPane.QUESTION_MESSAGE);
        // 0 is OK_OPTION; cancel or closing the dialog skips the lookup, and blank text is
        // ignored.
        if(option == 0){
            String result = edit.getText();
            if(result != null && result.trim().length() > 0){
                this.lastFileId = result.trim();
                this.projectManager.gotoFileById(this.lastFileId);
            }
        }
    }

    /**
     * Each Teamwork action returns silently when no project is open and otherwise only delegates
     * to projectManager.
     */
    final void runRevision(){
        if(this.projectManager.getProject() == null){
            return;
        }
        this.projectManager.runRevision();
    }

    final void runFixTeamwork(){
        if(this.projectManager.getProject() == null){
            return;
        }
        this.projectManager.runFixTeamwork();
    }

    final void runHistory(){
        if(this.projectManager.getProject() == null)
            return;
        
        this.projectManager.runHistory();
    }
    /**
     * Runs all checks
     */
    final void runAllCheckings(){
        // Runs every check through the manager; like the single checks below, it is skipped when
        // no project is open.
        if(this.projectManager.getProject() == null){
            return;
        }
        this.projectManager.runAllCheckings();
    }

    /**
     * The single-check runners all share this guard-then-delegate shape.
     */
    final void runRelationshipDelete(){
        if(this.projectManager.getProject() == null){
            return;
        }
        this.projectManager.runRelationshipDelete();
    }

    final void runRelationshipFix(){
        if(this.projectManager.getProject() == null){
            return;
        }
        this.projectManager.runRelationshipFix();
    }

    final void runNoUsedModels(){
        if(this.projectManager.getProject() == null){
            return;
        }
        this.projectManager.runNoUsedModels();
    }

    final void findModelByName(){
        if(this.projectManager.getProject() == null){
            return;
        }
        // Unlike the goto dialogs, input is not trimmed, so "  " counts as non-empty and is
        // searched for and remembered as typed.
        String result = JOptionPane.showInputDialog(this, "Find Model by Name", this.lastModelName);
        if(result != null && result.length() > 0){
            this.lastModelName = result;
            this.projectManager.findModelByName(this.lastModelName);
        }
    }

    final void findDiagramByName(){
        if(this.projectManager.getProject() == null){
            return;
        }
        // Same untrimmed handling as findModelByName, with its own remembered name.
        String result = JOptionPane.showInputDialog(this, "Find Diagram by Name", this.lastDiagramName);
        if(result != null && result.length() > 0){
            this.lastDiagramName = result;
            this.projectManager.findDiagramByName(this.lastDiagramName);
        }
    }

    final void findReferencedModelById(){
        if(this.projectManager.getProject() == null){
            return;
        }
        // Same untrimmed handling; the id is passed on exactly as typed.
        String result = JOptionPane.showInputDialog(this, "Find Referenced Model by Id", this.lastReferencedModelId);
        if(result != null && result.length() > 0){
            this.lastReferencedModelId = result;
            this.projectManager.findReferencedModelById(this.lastReferencedModelId);
        }
    }

    final void closeCurrentTab(){
        // getSelectedIndex returns -1 when the pane has no tabs, in which case nothing is removed.
        int index = this.reportTabs.getSelectedIndex();
        if(index > -1){
            this.reportTabs.removeTabAt(index);
        }
    }

    final void closeAllReportTabs(){
        // Removing from the last index down keeps the indices of tabs not yet visited unchanged.
        for(int i= this.reportTabs.getTabCount() - 1; i >= 0; i--){
            this.reportTabs.removeTabAt(i);
        }
    }

    final void closeCurrentResultTab(){
        // Same as closeCurrentTab but for the result pane.
        int index = this.resultTabs.getSelectedIndex();
        if(index > -1){
            this.resultTabs.removeTabAt(index);
        }
    }

    final void closeAllResultTabs(){
        // Walks backwards for the same reason as closeAllReportTabs.
        for(int i= this.resultTabs.getTabCount() - 1; i >= 0; i--){
            this.resultTabs.removeTabAt(i);
        }
    }

    /**
     * The chooser starts at the previous compare file, or else the opened project file; cancelling
     * does nothing.
     */
    void compareProjects(boolean withId){
        File file = this.chooseFile(this.compareFile != null ? this.compareFile : this.openedFile);
        if (file != null) {
            this.compareFile = file;
            try{
                // ProjectComparison is given the currently opened file, the chosen file, the id
                // flag and this temporary log path; the log is then read whole and shown in a new
                // report tab.
                File result = File.createTempFile("compareProject", ".log");
                try{
                    new ProjectComparison(this.openedFile, file, withId, result.getAbsolutePath());
                    // Post-increment gives this call the current number, starting with 1, and
                    // readies the next; the key has no "/", so it is also the tab title.
                    JTextArea txt = this.getTextAreaByKey("compare project " + this.compareCount++);

                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    InputStream iStream = new FileInputStream(result);
                    try{
                        // Reads in 10240-byte chunks until read returns -1 at end of stream; the
                        // bytes are decoded with the platform default charset.
                        byte[] b = new byte[10240];
                        int read = iStream.read(b);
                        while(read > 0){
                            buffer.write(b, 0, read);
                            read = iStream.read(b);
                        }
                    } finally {
                        iStream.close();
                    }
                    // The report starts with a header line naming the compared file and a blank
                    // line.
                    txt.setText("Compare with " + file.getPath() + "\n\n" + new String(buffer.toByteArray()));
                } finally {
                    // The temporary log is deleted whether the comparison and read succeed or
                    // fail.
                    result.delete();
                }
            } catch (Exception e) {
                // Any failure is logged, its stack trace is shown in red in the "[Error] Compare
                // Projects" tab, which is reused if it already exists, and an error dialog is
                // raised.
                Logger.logError(e);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                e.printStackTrace(new PrintStream( buffer ));
                JTextArea txt = this.getTextAreaByKey("[Error] Compare Projects");
                txt.setForeground(Color.RED);
                txt.setText(new String(buffer.toByteArray()));
                JOptionPane.showMessageDialog(this, "Failed to compare projects", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    // ---------------------------------------------------------------------
    //  Recently-Used Files
    // ---------------------------------------------------------------------

    private File getConfigFile(){
        // When AppDirectories reports a directory for null, validator.conf lives there; otherwise
        // it is resolved relative to the working directory.
        if(AppDirectories.getDirectory( null ) != null){
            return AppDirectories.getFile( "validator.conf" );
        }else{
            return new File("validator.conf");
        }
    }

    /**
     * Writes nothing when the list is null or empty, so an existing config file is left untouched;
     * otherwise it replaces the file with one absolute path per line, most recent first.
     */
    final void saveRecentFiles(){
        File[] f = this.recentFiles;
        int length = f == null ? 0 : f.length;
        if (length > 0) {
            try{
                File file = this.getConfigFile();
                if (file.exists()) {
                    file.delete();
                }
                PrintStream ps = new PrintStream(file);
                try{
                    for (int i = 0; i < length; i++) {
                        ps.println(f[i].getAbsolutePath());
                    }
                } finally {
                    ps.close();
                }
            } catch (Exception e) {
                // Write failures are printed to standard error; the in-memory list is unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads one path per line and skips empty lines; the number of entries read is not limited
     * here, and the first entry becomes openedFile so the first chooser opens there.
     */
    private void loadRecentFiles(){
        try{
            File file = this.getConfigFile();
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                try{
                    String nextRow = br.readLine();
                    Collection c = new ArrayList();
                    while (nextRow != null) {
                        if (nextRow.length() > 0) {
                            c.add(new File(nextRow));
                        }
                        nextRow = br.readLine();
                    }
                    if (c.size() > 0) {
                        this.recentFiles = (File[]) c.toArray(new File[c.size()]);
                        this.openedFile = this.recentFiles[0];
                    }
                } finally {
                    br.close();
                }
            }
        } catch (Exception e) {
            // A read failure is printed to standard error, and any part of the list already read
            // is discarded, so recentFiles stays null.
            e.printStackTrace();
        }
    }

}

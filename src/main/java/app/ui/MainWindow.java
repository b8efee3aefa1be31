package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * The program's main window: a frame with the File, Tools and Help menus that the parts of the
 * program fill; File > Import holds the import commands, Tools > Database Code Generation... the
 * schema checks. Its centre is the model tree of the open project beside the diagram area, with
 * the toolbar above and the Diagram menu of the shown diagram. Closing goes through
 * handleWindowClosing; File > Exit, Help > About and Tools > Apply Look and Feel go through the
 * three event handlers. The status bar at the bottom shows the notices the parts post.
 */
public class MainWindow extends JFrame implements ApplicationHost, StartForm, EditorHost {

    private final JMenu fileMenu;
    private final JMenu toolsMenu;
    private final JMenu helpMenu;
    private final JMenu diagramMenu;
    private final JTree modelTree = new JTree();
    private final EditorView diagramArea = new EditorView();
    private final ModelTreeController treeController;
    /** The Properties panel under the model tree: the properties of the element chosen there. */
    private final PropertyPanel propertyPanel = new PropertyPanel();

    public MainWindow() {
        super(AppInfo.fullName);
        // The frame does nothing on close by itself, so the window is disposed only through
        // handleWindowClosing, reached via the listener below.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));

        JMenuBar bar = new JMenuBar();
        fileMenu = createMenu("File", 'F');
        toolsMenu = createMenu("Tools", 'T');
        helpMenu = createMenu("Help", 'H');
        JMenu viewMenu = createMenu("View", 'V');
        // Not made by createMenu: its items come from the shown diagram and are filled in by the
        // diagram area each time the menu opens.
        diagramMenu = new JMenu(Localizer.getInstance().getText("Diagram"));
        diagramMenu.setMnemonic(KeyEvent.VK_D);
        diagramMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                diagramArea.populateDiagramMenu(diagramMenu);
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        // Created before the File menu so that the project listener below can reload the tree.
        treeController = new ModelTreeController(modelTree, diagramArea);
        ProjectFileActions projectFiles = ProjectFileActions.install(fileMenu, this);
        // The model tree is reloaded through this listener.
        projectFiles.setProjectListener(treeController::reload);
        AppContext.getContext().setWindow(this, projectFiles);
        AppContextLocator.instance().setMainWindow(projectFiles, diagramArea);

        JMenu exportMenu = new JMenu(Localizer.getInstance().getText("Export"));
        exportMenu.add(new JMenuItem(new ExportExcelAction()));
        // add returns the new item, so the listener is attached to it directly.
        exportMenu.add(new JMenuItem(Localizer.getInstance().getText("BPMN 2.0..."))).addActionListener(e -> exportBpmn());
        fileMenu.add(exportMenu);
        JMenu importMenu = new JMenu(Localizer.getInstance().getText("Import"));
        importMenu.setMnemonic(KeyEvent.VK_I);
        importMenu.add(new JMenuItem(new ImportXmiAction()));
        importMenu.add(new JMenuItem(new ImportXmlAction()));
        importMenu.add(new JMenuItem(new ImportXpdlAction()));
        importMenu.add(new JMenuItem(new ImportVisioAction()));
        importMenu.add(new JMenuItem(new ImportVisualUmlAction()));
        importMenu.add(new JMenuItem(new ImportSystemArchitectAction()));
        importMenu.add(new JMenuItem(new ImportSequenceDiagramAction()));
        importMenu.add(new JMenuItem(new ImportExcelAction()));
        fileMenu.add(importMenu);
        fileMenu.add(new JMenuItem(new PrintDiagramAction(diagramArea)));
        fileMenu.addSeparator();

        JMenuItem exit = new JMenuItem(Localizer.getInstance().getText("Exit"));
        exit.setMnemonic(KeyEvent.VK_X);
        // Leads to onPrimaryEvent, which closes the window the way its close button does.
        exit.addActionListener(new ForwardingActionListener(this));
        fileMenu.add(exit);

        JMenuItem lookAndFeel = new JMenuItem(Localizer.getInstance().getText("Apply Look and Feel"));
        lookAndFeel.setMnemonic(KeyEvent.VK_L);
        // Leads to onTertiaryEvent.
        lookAndFeel.addActionListener(new ThirdActionListener(this));
        toolsMenu.add(lookAndFeel);
        toolsMenu.add(new v.cciw());
        toolsMenu.add(new v.ccig());
        toolsMenu.add(new v.ccin());
        toolsMenu.add(new v.ccio());
        // The project and its session are read when the item is chosen, not when the menu is
        // built.
        toolsMenu.add(new JMenuItem(Localizer.getInstance().getText("Database Code Generation...")))
                .addActionListener(e -> DatabaseCodeGenerator.generate(this, ProjectContext.getInstance(),
                        new DatabaseSource(ProjectContext.getInstance().getSession())));
        toolsMenu.add(new JMenuItem(Localizer.getInstance().getText("Arrow Heads...")))
                .addActionListener(e -> ArrowHeadsPanel.showDialog(this));

        JMenuItem about = new JMenuItem(Localizer.getInstance().getText("About..."));
        about.setMnemonic(KeyEvent.VK_A);
        // Leads to onSecondaryEvent.
        about.addActionListener(new SecondActionListener(this));
        helpMenu.add(about);

        bar.add(fileMenu);
        bar.add(diagramMenu);
        bar.add(toolsMenu);
        bar.add(viewMenu);
        // The Teamwork menu goes between View and Help, and only when teamwork is enabled.
        if (AppConfig.teamworkEnabled) {
            bar.add(TeamworkMenu.create(AppContext.getContext()));
        }
        bar.add(helpMenu);
        setJMenuBar(bar);

        // A single space gives the empty label its text height, so the status bar does not
        // collapse.
        JLabel status = new JLabel(" ");
        status.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        getContentPane().add(status, BorderLayout.SOUTH);
        StatusUpdater.getInstance().setLabel(status);

        JPanel diagramPane = new JPanel(new BorderLayout());
        diagramPane.add(new JScrollPane(diagramArea), BorderLayout.CENTER);
        diagramPane.add(TopicsToggle.install(viewMenu, diagramArea), BorderLayout.EAST);
        // The Properties panel follows the model tree's selection.
        modelTree.addTreeSelectionListener(e -> propertyPanel.setElement(treeController.getSelectedElement()));
        JSplitPane browser = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(modelTree),
                new JScrollPane(propertyPanel));
        // The tree takes 60% of any extra height and the Properties panel 40%.
        browser.setResizeWeight(0.6);
        JSplitPane centre = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, browser, diagramPane);
        // 260 pixels for the tree and Properties column; the diagram side gets the rest.
        centre.setDividerLocation(260);
        getContentPane().add(centre, BorderLayout.CENTER);
        LogicalViewToolBar toolBar = new LogicalViewToolBar(this);
        toolBar.setHandler(treeController);
        getContentPane().add(toolBar, BorderLayout.NORTH);

        setSize(new Dimension(1024, 768));
        // Null centres the window on the screen.
        setLocationRelativeTo(null);
        ActionController.getInstance().setParent(this);
    }

    private static JMenu createMenu(String text, char mnemonic) {
        JMenu menu = new JMenu(Localizer.getInstance().getText(text));
        // Maps the letter to its key code, e.g. 'F' to VK_F.
        menu.setMnemonic(KeyEvent.getExtendedKeyCodeForChar(mnemonic));
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                // Each menu made here brings its items' enabled state up to date as it opens.
                refresh((JMenu) e.getSource());
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        return menu;
    }

    /**
     * Brings the enabled state of each item and submenu item in line with its action, so a menu
     * shows the current state when it opens.
     */
    static void refresh(JMenu menu) {
        // Recurses into submenus; items without an action keep their current state.
        Component[] items = menu.getMenuComponents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] instanceof JMenu) {
                refresh((JMenu) items[i]);
            } else if (items[i] instanceof AbstractButton) {
                Action action = ((AbstractButton) items[i]).getAction();
                if (action != null)
                    items[i].setEnabled(action.isEnabled());
            }
        }
    }

    public java.awt.Frame getFrame() {
        return this;
    }

    public void requestRestart() {
        // The old window is disposed first, and a new Launcher is created on a later turn of the
        // event queue.
        dispose();
        SwingUtilities.invokeLater(() -> new Launcher());
    }

    public JMenu getFileMenu() {
        return fileMenu;
    }

    public JMenu getToolsMenu() {
        return toolsMenu;
    }

    public JMenu getDiagramMenu() {
        return diagramMenu;
    }

    /**
     * The model tree's controller: the tree of the open project and the diagram area beside it.
     */
    /**
     * File > Export > BPMN 2.0...: the diagram chosen in the model tree is offered first.
     */
    void exportBpmn() {
        ContentNode chosen = null;
        Object[] selected = treeController.getSelectedObjects();
        // The first ContentNode in the selection is taken; when there is none, null is passed to
        // the dialog.
        for (int i = 0; chosen == null && i < selected.length; i++) {
            if (selected[i] instanceof ContentNode)
                chosen = (ContentNode) selected[i];
        }
        ExportResult result = BpmnExportDialog.showExportDialog(this, ProjectContext.getInstance(), chosen);
        // Nothing is exported when the dialog returns null.
        if (result != null)
            result.export();
    }

    public ModelTreeController getTreeController() {
        return treeController;
    }

    public PropertyPanel getPropertyPanel() {
        return propertyPanel;
    }

    public JMenu getHelpMenu() {
        return helpMenu;
    }

    /**
     * Teamwork > Project Properties...: the open project's name, file, server (its Perforce server,
     * else its Subversion URL) and the user.
     */
    public Object getProjectData(int kind) {
        ProjectContext project = ProjectContext.getInstance();
        AppContext context = AppContext.getContext();
        ProjectData data = new ProjectData();
        data.setName(project.getDisplayName());
        File file = context.getProjectFile();
        // With no project file the path is empty.
        data.setPath(file == null ? "" : file.getAbsolutePath());
        ProjectItem item = context.getTeamworkProject();
        ProjectConfig perforce = project.getPerforceConfig();
        // A Perforce config takes precedence over the teamwork project's repository URL; with
        // neither, the server is empty.
        data.setServer(perforce != null ? perforce.getSpec().getLocation().toString() : item == null ? "" : item.getSpec().getRepoUrl());
        data.setUser(System.getProperty("user.name"));
        return data;
    }

    public Component getComponent() {
        return this;
    }

    public void refreshView() {
        treeController.refresh();
    }

    /**
     * File > Exit: closes the window the same way as its close button.
     */
    static void onPrimaryEvent(MainWindow owner, ActionEvent e) {
        // Posting WINDOW_CLOSING sends Exit through the same listener as the close button, so both
        // end in handleWindowClosing.
        owner.dispatchEvent(new WindowEvent(owner, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Help > About: the product, edition, version and build.
     */
    static void onSecondaryEvent(MainWindow owner, ActionEvent e) {
        DialogUtil.showMessageDialog(owner,
                AppInfo.fullName + "\n" + Localizer.getInstance().localize("Version {0}, build {1}",
                        AppInfo.getVersion(), AppInfo.build),
                Localizer.getInstance().getText("About"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Tools > Apply Look and Feel: applies the preferred look and feel to the open window.
     */
    static void onTertiaryEvent(MainWindow owner, ActionEvent e) {
        try {
            LookAndFeelManager.applyPreferredLookAndFeel();
            // Components already built keep their old UI delegates until the tree is updated.
            SwingUtilities.updateComponentTreeUI(owner);
        } catch (UnsupportedLookAndFeelException ex) {
            // A look and feel that cannot be applied is logged, and the window keeps its current
            // one.
            Logger.error(ex);
        }
    }

    /**
     * Closing the window disposes it.
     */
    static void handleWindowClosing(MainWindow owner, WindowEvent e) {
        owner.dispose();
    }
}

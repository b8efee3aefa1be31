package app.ui;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The project items of the main window's File menu (New Project, Open Project..., Save Project
 * As..., Close Project) and the one project they work on. Closing, also by closing the window,
 * saves the project into its file unless it was opened read-only; a new or opened project first
 * closes the one open.
 */
public class ProjectFileActions implements ActionListener {

    /**
     * Given without the dot; the save dialog adds it to names that have no dot.
     */
    public static final String EXTENSION = "mproj";

    static final String NEW = "New Project";
    static final String OPEN = "Open Project...";
    static final String SAVE_AS = "Save Project As...";
    static final String CLOSE = "Close Project";

    private final JFrame frame;
    private final JMenuItem saveAsItem;
    private final JMenuItem closeItem;
    private OpenProject project;
    private Runnable projectListener;

    private ProjectFileActions(JMenu fileMenu, JFrame frame) {
        this.frame = frame;
        addItem(fileMenu, NEW);
        addItem(fileMenu, OPEN);
        saveAsItem = addItem(fileMenu, SAVE_AS);
        closeItem = addItem(fileMenu, CLOSE);
        fileMenu.addSeparator();
        // Sets the menu items and the title for the no-project state.
        update();
        frame.addWindowListener(new WindowAdapter() {
            // If saving fails while the window closes, the error is logged and the project closes
            // unsaved.
            public void windowClosed(WindowEvent e) {
                try {
                    closeProject();
                }
                catch (IOException ex) {
                    Logger.logException(ex);
                    discardProject();
                }
            }
        });
    }

    /**
     * Adds the project items to the menu, working on the given window.
     */
    public static ProjectFileActions install(JMenu fileMenu, JFrame frame) {
        // Each call adds the items and another window listener again, so call it once per window.
        return new ProjectFileActions(fileMenu, frame);
    }

    private JMenuItem addItem(JMenu menu, String text) {
        JMenuItem item = new JMenuItem(Localizer.getInstance().getText(text));
        item.setActionCommand(text);
        item.addActionListener(this);
        menu.add(item);
        return item;
    }

    /**
     * Runs the given listener whenever a project is made, opened or closed.
     */
    public void setProjectListener(Runnable listener) {
        projectListener = listener;
    }

    public OpenProject getProject() {
        return project;
    }

    public OpenProject newProject(File file) throws IOException {
        // Closing saves the open project first. If that fails, the exception propagates and no new
        // project is made.
        closeProject();
        project = OpenProject.create(file);
        update();
        return project;
    }

    public OpenProject openProject(File file, boolean readOnly) throws IOException {
        closeProject();
        // As in newProject, a failed save of the current project stops the open.
        project = OpenProject.open(file, readOnly);
        update();
        return project;
    }

    /**
     * Saves the open project and writes a copy; the diagram area shows its diagram again first, so
     * that its editor writes what is being typed.
     */
    public void saveProjectAs(File target) throws IOException {
        if (project != null) {
            // Only the main window has a diagram area to refresh; other frames save as they are.
            if (frame instanceof MainWindow) {
                EditorView area = ((MainWindow) frame).getTreeController().getDiagramManager();
                area.showDiagram(area.getDiagram());
            }
            project.saveAs(target);
        }
    }

    /**
     * Saves the open project, unless read-only, and closes it. When the save fails the project
     * stays open. The main window's diagram area lets its diagram go first, so that its editor
     * writes what is being typed (a use case's new flow joins the use case); the report writer's
     * windows close first, taking their typed text into the report.
     */
    public void closeProject() throws IOException {
        if (project != null) {
            // Report writer windows close before saving, so their typed text is in what gets
            // saved.
            for (Window w : Window.getWindows()) {
                if (w instanceof DiagramWindow && w.isDisplayable()) {
                    w.dispose();
                }
            }
            // A read-only project is closed without saving.
            if (!project.isReadOnly()) {
                if (frame instanceof MainWindow) {
                    ((MainWindow) frame).getTreeController().getDiagramManager().showDiagram(null);
                }
                project.save();
            }
            // Reached only when the save succeeded or was skipped. A failing save throws before
            // this and leaves the project open.
            discardProject();
        }
    }

    /**
     * Closes the open project without saving it.
     */
    public void discardProject() {
        if (project != null) {
            project.close();
            project = null;
            update();
        }
    }

    private void update() {
        saveAsItem.setEnabled(project != null);
        closeItem.setEnabled(project != null);
        if (project == null) {
            frame.setTitle(AppInfo.fullName);
        }
        else {
            frame.setTitle(AppInfo.fullName + " - " + project.getContext().getDisplayName()
                + (project.isReadOnly() ? " (read-only)" : ""));
        }
        // Other actions' enabled state depends on whether a project is open.
        ActionUpdater.getInstance().update();
        // Runs last, so the listener sees the final project and title.
        if (projectListener != null) {
            projectListener.run();
        }
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        try {
            // Close needs no file chooser.
            if (CLOSE.equals(command)) {
                closeOrDiscard();
                return;
            }
            // Starts in the open project's folder; with no project, in the chooser's default
            // folder.
            JFileChooser chooser = new JFileChooser(project == null ? null : project.getFile().getParentFile());
            chooser.setDialogTitle(command);
            chooser.setFileFilter(new FileNameExtensionFilter("Project files (*." + EXTENSION + ")", EXTENSION));
            if (OPEN.equals(command)) {
                JCheckBox readOnly = new JCheckBox("Read-only");
                chooser.setAccessory(readOnly);
                // The open project closes only after a file is chosen, so cancelling keeps it
                // open.
                if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION && closeOrDiscard()) {
                    openProject(chooser.getSelectedFile(), readOnly.isSelected());
                }
            }
            else if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                File file = chooser.getSelectedFile();
                // A name without a dot gets the extension: "plan" becomes "plan.mproj", while
                // "plan.v2" is kept as is.
                if (file.getName().indexOf('.') < 0) {
                    file = new File(file.getParentFile(), file.getName() + "." + EXTENSION);
                }
                // Only Save As asks before an existing file is replaced.
                if (NEW.equals(command)) {
                    if (closeOrDiscard()) {
                        newProject(file);
                    }
                }
                else if (!file.exists() || JOptionPane.showConfirmDialog(frame, file + " exists. Replace it?",
                        command, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    saveProjectAs(file);
                }
            }
        }
        catch (IOException ex) {
            Logger.logException(ex);
            // Every I/O failure of a menu action is logged and shown, titled with the command.
            JOptionPane.showMessageDialog(frame, ex.getMessage(), command, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Closes the open project; when it cannot be saved, asks whether to close it without saving.
     * Returns false when it stays open.
     */
    private boolean closeOrDiscard() {
        try {
            closeProject();
        }
        catch (IOException ex) {
            Logger.logException(ex);
            // Declining keeps the project open and returns false, so the caller does not go on.
            if (JOptionPane.showConfirmDialog(frame, ex.getMessage() + "\nClose the project without saving?",
                    CLOSE, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                return false;
            }
            discardProject();
        }
        return true;
    }
}

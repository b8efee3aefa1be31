package app.ui;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The main window's Teamwork menu for projects kept in Subversion: Check Out Project..., Project
 * Status, Check for Newer Version and Resolve...; in Perforce: Lock Project and Update Project; and
 * Project Properties.... Each asks what its job takes and shows its result's message. It also registers the revision history of the open project's file.
 */
public class TeamworkMenu implements ActionListener, RevisionHistoryService {
    /**
     * These strings are at once the localization keys, the menu action commands and the keys
     * perform dispatches on. Changing one changes all three.
     */
    static final String CHECKOUT = "Check Out Project...";
    static final String STATUS = "Project Status";
    static final String VERSION = "Check for Newer Version";
    static final String RESOLVE = "Resolve...";
    static final String LOCK = "Lock Project";
    static final String UPDATE = "Update Project";
    static final String PROPERTIES = "Project Properties...";

    private final AppContext context;

    private TeamworkMenu(AppContext context) {
        this.context = context;
    }

    /**
     * A Teamwork menu working on the context's main window.
     */
    public static JMenu create(AppContext context) {
        TeamworkMenu actions = new TeamworkMenu(context);
        // Each call registers the new instance as the revision history service, in place of any
        // earlier one.
        ServiceLocator.getInstance().setRevisionHistoryService(actions);
        JMenu menu = new JMenu(Localizer.getInstance().getText("Teamwork"));
        String[] items = {CHECKOUT, STATUS, VERSION, RESOLVE, LOCK, UPDATE, PROPERTIES};
        for (int i = 0; i < items.length; i++) {
            JMenuItem item = new JMenuItem(Localizer.getInstance().getText(items[i]));
            // The command stays untranslated, so perform matches it in any language.
            item.setActionCommand(items[i]);
            item.addActionListener(actions);
            menu.add(item);
        }
        return menu;
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        String message;
        try {
            message = perform(command);
        } catch (NumberFormatException ex) {
            message = Localizer.getInstance().localize("Not a revision number: {0}", ex.getMessage());
        }
        // Null means the user canceled or the job has nothing to report, as with Project
        // Properties.
        if (message != null) {
            DialogUtil.showMessageDialog(context.getWindow(), message, Localizer.getInstance().getText(command),
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private String perform(String command) {
        String message;
        // Only checkout works without an open project.
        if (CHECKOUT.equals(command)) {
            message = checkout();
        } else {
            ProjectItem project = context.getTeamworkProject();
            if (project == null) {
                message = Localizer.getInstance().translate("Open a project first.");
            } else if (STATUS.equals(command)) {
                StatusResult result = new ProjectStatusChecker(context).checkStatus(project);
                // Success means the project has no changes; otherwise the result's message is
                // shown.
                message = result.isSuccess() ? Localizer.getInstance().translate("The project has no changes.") : result.getMessage();
            } else if (VERSION.equals(command)) {
                VersionResult result = new VersionChecker(context).checkVersion(project);
                message = result.isUpdateAvailable()
                        ? Localizer.getInstance().localize("A newer revision is available: {0}.", result.getServerVersion())
                        : Localizer.getInstance().localize("The project is up to date (revision {0}).", project.getVersion());
            } else if (RESOLVE.equals(command)) {
                message = resolve(project);
            } else if (PROPERTIES.equals(command)) {
                // The main window must be an EditorHost.
                new SwingProjectEditor((EditorHost) context.getWindow()).editProject(project.getPath());
                message = null;
            } else {
                // Everything left, Lock Project and Update Project, goes to Perforce.
                message = perforce(command, project);
            }
        }
        return message;
    }

    private String checkout() {
        JTextField url = new JTextField(30);
        JTextField name = new JTextField();
        JTextField folder = new JTextField();
        JTextField revision = new JTextField();
        if (!ask(CHECKOUT, new String[] {"Repository URL", "Project name", "Working folder", "Revision (empty: head)"},
                new Component[] {url, name, folder, revision})) {
            return null;
        }
        // An empty name is taken from the URL by PathUtil.getPrefix.
        String projectName = name.getText().trim().length() == 0 ? PathUtil.getPrefix(url.getText().trim()) : name.getText().trim();
        // The project file is the name plus ".vpp": "Shop" gives "Shop.vpp".
        ProjectItem project = new ProjectItem(new ProjectSource(url.getText().trim(), folder.getText().trim(), projectName + ".vpp"));
        // An empty revision gives -1. A bad number throws here, before any checkout.
        CheckoutResult result = new ProjectCheckout(context).checkout(project, folder.getText().trim(), number(revision.getText()));
        if (result.isSuccess()) {
            return Localizer.getInstance().localize("{0} is checked out.", projectName);
        }
        return result.getMessage();
    }

    private String resolve(ProjectItem project) {
        JTextField remote = new JTextField(project.getSpec().getRepoUrl(), 30);
        JTextField revision = new JTextField();
        JComboBox action = new JComboBox(new String[] {"Open", "Do nothing"});
        if (!ask(RESOLVE, new String[] {"Remote URL", "Revision", "Afterwards"}, new Component[] {remote, revision, action})) {
            return null;
        }
        // Parsed before the project is closed, so a bad number leaves it open.
        int number = number(revision.getText());
        File file = new File(project.getPath(), project.getSpec().getFileName());
        // The project file is closed before resolving. When closing is refused, nothing is
        // resolved.
        if (!context.closeProjectIn(file)) {
            return null;
        }
        ResolveResult result = new ProjectResolver(context).resolve(project, new ConflictResolution(
                (String) action.getSelectedItem(), project.getPath(), remote.getText().trim(), number));
        if (!result.isResolved()) {
            // On failure the closed project is opened again from the same file.
            context.loadProject(file.getPath());
            return result.getError();
        }
        ProjectItem merged = result.getNewProject();
        if (merged == null) {
            return Localizer.getInstance().translate("Resolved.");
        }
        // The merged project is in its own folder when there is one, else in the folder merged into.
        File mergedFile = new File(merged.getPath(), merged.getSpec().getFileName());
        String path = (mergedFile.isFile() ? mergedFile : file).getPath();
        context.loadProject(path);
        return Localizer.getInstance().localize("Resolved: the project is at {0}.", path);
    }

    /**
     * Lock Project and Update Project: on the project's Perforce settings, asked first (server,
     * workspace, depot path, and the revision the project is at).
     */
    private String perforce(String command, ProjectItem project) {
        ProjectContext context = ProjectContext.getInstance();
        ProjectConfig config = context.getPerforceConfig();
        // Only the last extension goes: "Shop.vpp" gives "Shop", and "a.b.vpp" gives "a.b".
        String name = project.getSpec().getFileName().replaceFirst("\\.[^.]*$", "");
        // Without a saved configuration, the fields start at a local server, the user's name, the
        // project name and revision 0.
        JTextField server = new JTextField(config == null ? "127.0.0.1:1666" : config.getSpec().getLocation().toString(), 30);
        JTextField workspace = new JTextField(config == null ? System.getProperty("user.name") : config.getSpec().getDepotRoot());
        JTextField depotPath = new JTextField(config == null ? name : config.getDepotPath());
        JTextField revision = new JTextField(String.valueOf(config == null ? 0 : config.getVersion()));
        if (!ask(command, new String[] {"Perforce server", "Workspace", "Depot path", "Project revision"},
                new Component[] {server, workspace, depotPath, revision})) {
            return null;
        }
        // The project name always comes from the file name; it is never asked.
        config = new ProjectConfig(new Workspace(new P4Location(server.getText().trim()), workspace.getText().trim()), name,
                depotPath.getText().trim(), project.getPath(), number(revision.getText()));
        // Saved before the job runs, so the next dialog starts from these values even when the job
        // fails.
        context.setPerforceConfig(config);
        if (LOCK.equals(command)) {
            // A null error means the lock was taken.
            String error = new ProjectLocker().lockProject(new LockRequest(config.getSpec().getLocation()), config.getDepotPath());
            return error == null ? Localizer.getInstance().localize("{0} is locked.", config.getDisplayName()) : error;
        }
        UpdateResult result = new ProjectUpdater(context).update(config, false, null, false, null);
        if (!result.isSuccess()) {
            return result.getError();
        }
        if (result.isUpToDate()) {
            return Localizer.getInstance().localize("The project is up to date (revision {0}).", result.getServerVersion());
        }
        // When the update neither failed nor was up to date, getVersions() must hold an entry; its
        // first is reported.
        return Localizer.getInstance().localize("Revisions {0} to {1} are in {2}.", result.getVersions()[0],
                result.getServerVersion(), result.getDifDir().getPath());
    }

    /**
     * The revision typed, -1 when empty; a NumberFormatException naming the text when it is no number.
     */
    private static int number(String text) {
        try {
            // Blank text gives -1. Surrounding spaces are trimmed, so " 12 " gives 12. Text that
            // is no int, or is out of int range, throws.
            return text.trim().length() == 0 ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // Thrown again so the message is just the trimmed text, which actionPerformed puts in
            // its message.
            throw new NumberFormatException(text.trim());
        }
    }

    private boolean ask(String title, String[] labels, Component[] fields) {
        // Two columns, label then field. Zero rows lets the grid take as many rows as there are
        // labels.
        JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
        // Labels and fields pair by index, so fields needs at least as many entries as labels.
        for (int i = 0; i < labels.length; i++) {
            form.add(new JLabel(Localizer.getInstance().getText(labels[i])));
            form.add(fields[i]);
        }
        // Only OK counts. Cancel or closing the dialog gives false.
        return DialogUtil.showConfirmDialog(context.getWindow(), form, Localizer.getInstance().getText(title),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
    }

    /**
     * Revision History...: the revisions of the open project's file, as svn logs them.
     */
    public void showHistory(Component parent, ProjectContext project, String[] elementIds) {
        File file = context.getProjectFile();
        // With no open project file, nothing is asked of the svn client's log.
        String log = file == null ? null : context.getSvnClient().getLog(file.getAbsolutePath());
        // A missing log, from no file or a failed lookup, shows the client's last error instead.
        JTextArea text = new JTextArea(log == null ? context.getSvnClient().getLastError() : log, 15, 60);
        text.setEditable(false);
        DialogUtil.showMessageDialog(parent, new JScrollPane(text), Localizer.getInstance().translate("Revision History"),
                JOptionPane.PLAIN_MESSAGE);
    }
}

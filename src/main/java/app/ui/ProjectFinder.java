package app.ui;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.filesystems.FileObject;

/**
 * Finds the IDE's main project.
 */
public class ProjectFinder {
    private static ProjectFinder instance;

    /**
     * Made on first use; later calls return the same finder.
     */
    public static ProjectFinder getInstance() {
        if (instance == null) {
            instance = new ProjectFinder();
        }
        return instance;
    }

    /**
     * The folder of the main project, or null when there is none.
     */
    public FileObject getMainProjectFile() {
        // Asked again on each call, so the result follows changes of the main project.
        Project project = OpenProjects.getDefault().getMainProject();
        return (project == null) ? null : project.getProjectDirectory();
    }
}

/*
 * Menu action for a single instant generator template, labelled with the localized template name.
 * Enabling and directory lookup work as in InstantGeneratorAction: the selected file, or else the
 * main project file, leads to a project. That project's last Java source root path, or null, is
 * passed to the modeling handler together with the raw template name.
 */
package app.ui;

import java.awt.event.ActionEvent;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;

public class InstantGeneratorItemAction extends MenuAction {

    /**
     * Kept untranslated: only the label goes through Localizer, and the handler receives this
     * original name.
     */
    private final String name;

    public InstantGeneratorItemAction(String name) {
        super(Localizer.getInstance().getText(name), IconLoader.getIcon("icons/toolbar/empty.gif"));
        this.name = name;
    }

    protected boolean isActionEnabled() {
        if (AppConfig.instantGenerator)
            return ProjectContext.getInstance().isModelEditable();
        return false;
    }

    protected void performAction(ActionEvent event) {
        String directory = null;

        try {
            FileObject fo = ProjectContext.getInstance().getSelectedFile();

            if (fo == null) {
                fo = ProjectFinder.getInstance().getMainProjectFile();
            }

            if (fo != null) {
                ProjectManager Pm = ProjectManager.getDefault();
                Project Project = Pm.findProject(fo);
                Sources sources = ProjectUtils.getSources(Project);
                SourceGroup[] sourceGroup = sources.getSourceGroups("java");

                int sgLength = (sourceGroup == null) ? 0 : sourceGroup.length;
                for (int i = 0; i < sgLength; i++) {
                    FileObject sourceGroupObject = sourceGroup[i].getRootFolder();
                    if (sourceGroupObject != null) {
                        directory = sourceGroupObject.getPath();
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged, and the template is still opened with the directory found so
            // far, possibly null.
            ErrorLogger.log(e);
        }

        ActionController.getInstance().getHandlers().getModelingHandler().showInstantGeneratorTemplate(directory, name);
    }
}

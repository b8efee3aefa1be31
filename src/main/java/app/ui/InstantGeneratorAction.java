/*
 * Menu action that opens the instant generator with a source directory found through the NetBeans
 * project API. It is enabled only when AppConfig.instantGenerator is set and the model is
 * editable. When chosen, it always calls the modeling handler, passing either the directory it
 * found or null.
 */
package app.ui;

import java.awt.event.ActionEvent;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ProjectUtils;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.openide.filesystems.FileObject;

public class InstantGeneratorAction extends MenuAction {

    public InstantGeneratorAction() {
        super(Localizer.getInstance().getText("Instant Generator..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/InstantGenerator.png"), true);
        setMnemonicKey('I');
    }

    protected boolean isActionEnabled() {
        if (AppConfig.instantGenerator)
            return ProjectContext.getInstance().isModelEditable();
        return false;
    }

    protected void performAction(ActionEvent event) {
        // Stays null when there is no selected or main project file, when no Java source group has
        // a root folder, or when a lookup throws before assignment.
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
                // Each group with a root folder overwrites directory, so the last one wins: with
                // roots src then test, test's path is passed on.
                for (int i = 0; i < sgLength; i++) {
                    FileObject sourceGroupObject = sourceGroup[i].getRootFolder();
                    if (sourceGroupObject != null) {
                        directory = sourceGroupObject.getPath();
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged; the generator still opens with whatever directory was set
            // before the failure.
            ErrorLogger.log(e);
        }

        ActionController.getInstance().getHandlers().getModelingHandler().showInstantGenerator(directory);
    }
}

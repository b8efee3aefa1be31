package app.ui;

import javax.swing.event.ChangeListener;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.SourceGroup;
import org.netbeans.api.project.Sources;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.support.GenericSources;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * The smallest NetBeans project type for the tests: a folder holding an nbproject folder is a
 * project whose Java sources are in its src folder.
 */
public class TestProjectFactory implements ProjectFactory {

    public boolean isProject(FileObject dir) {
        // Only the presence of nbproject counts; nothing inside it is read.
        return dir.getFileObject("nbproject") != null;
    }

    public Project loadProject(FileObject dir, ProjectState state) {
        // Null tells the project manager the folder is not a project of this type.
        return isProject(dir) ? new TestProject(dir) : null;
    }

    public void saveProject(Project project) {
    }

    static class TestProject implements Project, Sources {
        private final FileObject dir;

        TestProject(FileObject dir) {
            this.dir = dir;
        }

        public FileObject getProjectDirectory() {
            return dir;
        }

        public Lookup getLookup() {
            // The lookup holds the project itself, which is how its Sources are found.
            return Lookups.singleton(this);
        }

        public SourceGroup[] getSourceGroups(String type) {
            // Any type other than "java" gets an empty array, never null.
            if (!"java".equals(type)) {
                return new SourceGroup[0];
            }
            return new SourceGroup[] {GenericSources.group(this, dir.getFileObject("src"), "src", "Source Packages", null, null)};
        }

        /**
         * The groups never change, so listeners are neither kept nor fired.
         */
        public void addChangeListener(ChangeListener listener) {
        }

        public void removeChangeListener(ChangeListener listener) {
        }
    }
}

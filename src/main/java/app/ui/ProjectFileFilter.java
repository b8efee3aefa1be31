package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The validator's file chooser shows folders and the modeller's project files.
 */
public class ProjectFileFilter extends FileFilter {
    private final ModelValidatorFrame frame;

    ProjectFileFilter(ModelValidatorFrame frame) {
        this.frame = frame;
    }

    public boolean accept(File f) {
        // Folders always pass so the user can browse. The extension test is case-sensitive.
        return f.isDirectory() || f.getName().endsWith("." + ProjectFileActions.EXTENSION);
    }

    public String getDescription() {
        // Must match the extension accept tests.
        return "Project files (*." + ProjectFileActions.EXTENSION + ")";
    }
}

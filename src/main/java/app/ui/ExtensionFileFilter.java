/*
 * Swing file-chooser filter that accepts every directory and any file whose name ends with the
 * given extension, ignoring case.
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter {
    private String extension;
    private String description;

    public ExtensionFileFilter(String extension, String description) {
        // Lowercased once here, so accept only needs to lowercase each file name.
        this.extension   = extension.toLowerCase();
        this.description = description;
    }

    public boolean accept(File f) {
        return
            (f.isDirectory() ||
            f.getName().toLowerCase().endsWith(extension));
    }

    public String getDescription() {
        return description;
    }
}

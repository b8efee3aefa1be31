/*
 * File chooser filter that shows directories, so the user can browse into them, and files ending
 * in .umlx in any letter case.
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class UmlxFileFilter extends FileFilter {

    final PathPickerOwner owner;

    UmlxFileFilter(PathPickerOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()
                || f.getName().toLowerCase().endsWith(".umlx")) {
            return true;
        }
        return false;
    }

    @Override
    public String getDescription() {
        // The description is the translated label followed by the pattern text, which is not
        // translated.
        return Translator.getInstance().translate(
                "Visual UML XML File") + " (*.Umlx)";
    }
}

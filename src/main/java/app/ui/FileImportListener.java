/*
 * Opens a file chooser limited to directories and .umlx files, starting from the path currently
 * selected in the owner's combo box. The chosen file's absolute path is put at the top of that box
 * and selected; a cancelled chooser returns null and leaves the box unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.filechooser.FileFilter;

class FileImportListener implements ActionListener {

    final PathPickerOwner owner;

    FileImportListener(PathPickerOwner owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        FileFilter[] filters = new FileFilter[1];
        filters[0] = new UmlxFileFilter(owner);
        File file = FileChooser.chooseFile(owner.parent,
                (String) this.owner.pathBox.getSelectedItem(),
                2, filters, 0, Translator.getInstance().translate(
                        "Import"));
        if (file != null) {
            String path = file.getAbsolutePath();
            // Inserting at index 0 adds an entry even when the same path is already listed.
            this.owner.pathBox.insertItemAt(path, 0);
            this.owner.pathBox.setSelectedItem(path);
        }
    }
}

package app.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File > Import > Excel...: reads back an edited workbook of the Excel export, shows what it would
 * add, change and delete, and then merges it into the open project or saves a copy with the changes
 * marked.
 */
public class ImportExcelAction extends MenuAction {
    static final String TITLE = "Import Excel";

    public ImportExcelAction() {
        super(Localizer.getInstance().getText("Excel..."));
        putValue(ACTION_COMMAND_KEY, ActionCommands.importExcel);
        setMnemonicKey('E');
    }

    protected boolean isActionEnabled() {
        // Needs an open project whose model can be edited.
        return ProjectContext.getInstance().isProjectOpen() && ProjectContext.getInstance().isModelEditable();
    }

    protected void performAction(ActionEvent event) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Excel Workbook (*.xlsx)", "xlsx"));
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        ExcelImporter importer = new ExcelImporter();
        NamedOption result = importer.importExcel(chooser.getSelectedFile(), ProjectContext.getInstance().getSession(),
                null, ExcelImporter.CONFIRM_IMPORT);
        // An inactive result means nothing to import: its label is shown, else its text, and
        // without either the action ends silently.
        if (!result.isActive()) {
            String message = result.getLabel() != null ? result.getLabel() : result.getText();
            if (message != null) {
                JOptionPane.showMessageDialog(null, message, TITLE, JOptionPane.INFORMATION_MESSAGE);
            }
            return;
        }
        String[] options = { "Merge", "Save Changes As...", "Cancel" };
        // Closing the dialog gives -1 and, like Cancel, does nothing.
        int choice = JOptionPane.showOptionDialog(null, describe(importer.getChangeCounter()), TITLE,
                JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        if (choice == 0) {
            merge(importer, null);
        } else if (choice == 1) {
            saveCopy(importer, null);
        }
    }

    /** The counts of the compare, as the import shows them. */
    static String describe(ChangeCounter counter) {
        // For example "3 added, 1 modified, 0 deleted."
        return counter.getCreateCount() + " added, " + counter.getModifyCount() + " modified, "
                + counter.getDeleteCount() + " deleted.";
    }

    /** Merges the changes; editing the model needs a licence. */
    static void merge(ExcelImporter importer, Component parent) {
        // Checked before merging, so without a licence the model is left as it was.
        if (!AppConfig.editingLicensed) {
            JOptionPane.showMessageDialog(parent, "Merging needs a licence.", TITLE, JOptionPane.WARNING_MESSAGE);
            return;
        }
        DefaultOption result = importer.mergeToProject(new NodeVisibility());
        ModelTreeController tree = ModelTreeController.getActive();
        if (tree != null) {
            // the shown diagram draws the added, deleted and renamed elements' shapes
            tree.getDiagramManager().revalidate();
            tree.getDiagramManager().repaint();
        }
        // The diagram is refreshed before the error shows, whether or not the merge succeeded.
        if (!result.isSuccessful()) {
            JOptionPane.showMessageDialog(parent, result.getMessage(), TITLE, JOptionPane.ERROR_MESSAGE);
        }
    }

    private static void saveCopy(ExcelImporter importer, Component parent) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Excel Workbook (*.xlsx)", "xlsx"));
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        // The check ignores case, so "a.XLSX" keeps its name.
        if (!file.getName().toLowerCase().endsWith(".xlsx")) {
            file = new File(file.getPath() + ".xlsx");
        }
        String message = importer.exportToFile(file);
        // A null message means the copy was written.
        if (message != null) {
            JOptionPane.showMessageDialog(parent, message, TITLE, JOptionPane.ERROR_MESSAGE);
        }
    }
}

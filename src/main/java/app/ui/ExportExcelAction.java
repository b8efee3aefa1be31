package app.ui;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File > Export > Excel...: asks for a workbook file and exports the open project's diagrams to it.
 */
public class ExportExcelAction extends MenuAction {

    public ExportExcelAction() {
        super(Localizer.getInstance().getText("Excel..."));
        putValue(ACTION_COMMAND_KEY, ActionCommands.exportExcel);
        setMnemonicKey('E');
    }

    protected boolean isActionEnabled() {
        // Enabled only while a project is open.
        return ProjectContext.getInstance().isProjectOpen();
    }

    protected void performAction(ActionEvent event) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Excel Workbook (*.xlsx)", "xlsx"));
        // Cancelling or closing the chooser exports nothing.
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        // The test ignores case, so "plan.XLSX" is kept as it is and "plan" becomes "plan.xlsx".
        if (!file.getName().toLowerCase().endsWith(".xlsx")) {
            file = new File(file.getPath() + ".xlsx");
        }
        try {
            new ExcelExporter().export(ProjectContext.getInstance(), file);
        } catch (Exception e) {
            Logger.logException(e);
            JOptionPane.showMessageDialog(null, "Cannot write file: " + file, "Export Excel", JOptionPane.ERROR_MESSAGE);
        }
    }
}

package app.ui;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The modeling commands of the menus: imports, generators and the model tools. A command whose
 * feature is not part of this program says so (see the README's list of stand-ins).
 */
public class ModelingActionHandler {

    /**
     * Package-private, so instances are made only within this package.
     */
    ModelingActionHandler() {
    }

    /**
     * Stand-in: XMI import is not part of this program.
     */
    public void importXmi() {
        ActionController.getInstance().showNotIncluded("XMI import");
    }

    /**
     * Stand-in: XML import is not part of this program.
     */
    public void importXml() {
        ActionController.getInstance().showNotIncluded("XML import");
    }

    /**
     * Stand-in: XPDL import is not part of this program.
     */
    public void importXpdl() {
        ActionController.getInstance().showNotIncluded("XPDL import");
    }

    /**
     * Stand-in: Visio import is not part of this program.
     */
    public void importVisio() {
        ActionController.getInstance().showNotIncluded("Visio import");
    }

    /**
     * Asks for the .umlx file first (PathPickerOwner); stand-in: the Visual UML import itself is not
     * part of this program.
     */
    public void importVisualUml() {
        // A null path means the picker was cancelled, and then no message is shown.
        if (PathPickerOwner.pickPath(ActionController.getInstance().getParent(), "Visual UML") != null)
            ActionController.getInstance().showNotIncluded("Visual UML import");
    }

    /**
     * File > Import > System Architect. The import itself is importSystemArchitect(ModelElement2[]);
     * it builds what a reader of System Architect model files hands it. Stand-in: that reader is
     * not part of this program.
     */
    public void importSystemArchitect() {
        ActionController.getInstance().showNotIncluded("Reading System Architect model files");
    }

    /**
     * Imports the source elements that a System Architect model reader hands over into the open
     * project's model: MetaElementFactory makes the importer (ElementImporter) of each by its
     * source type, and the importers build diagrams and elements in the project's session through
     * an ImportContext. Returns the number of source elements imported; those whose type has no
     * importer in this program are skipped.
     */
    public int importSystemArchitect(ModelElement2[] sources) {
        MetaElementFactory factory;
        // Any Throwable, errors while loading classes included, is rethrown as one
        // IllegalStateException that keeps the cause.
        try {
            factory = new MetaElementFactory();
        }
        catch (Throwable t) {
            throw new IllegalStateException("The importers cannot be loaded.", t);
        }
        ProjectContext project = ProjectContext.getInstance();
        int imported = new ImportContext(project.getSession(), factory).importModel(sources);
        // The project is told of a change only when at least one element came in, so empty or
        // wholly skipped input fires no event.
        if (imported > 0) {
            project.notifyProjectChanged();
        }
        return imported;
    }

    /**
     * Tools > Report > Generate PDF Report...: the project's report as PDF (the file asked for
     * when the report names none).
     */
    public void generatePdfReport() {
        DiagramController.exportPdfReport(new Project(DiagramWindow.findReport(ProjectContext.getInstance())), null, null);
    }

    /**
     * Stand-in: Reverse state machine code is not part of this program.
     */
    public void reverseStateMachineCode() {
        ActionController.getInstance().showNotIncluded("Reverse state machine code");
    }

    /**
     * Stand-in: Reverse DDL is not part of this program.
     */
    public void reverseDdl() {
        ActionController.getInstance().showNotIncluded("Reverse DDL");
    }

    /**
     * Tools > Instant Reverse...: asks for a PHP source file and reads its types into the open
     * project (SourceImporter); tells how many classes it read, or why it could not.
     */
    public void showInstantReverse() {
        Component parent = ActionController.getInstance().getParent();
        JFileChooser chooser = new JFileChooser();
        // The PHP filter is selected, but the chooser's accept-all filter stays available, so
        // other files can still be picked.
        chooser.setFileFilter(new FileNameExtensionFilter(Localizer.getInstance().translate("PHP source (*.php)"), "php"));
        // Cancel or a chooser error ends the command with no message.
        if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
            return;
        File file = chooser.getSelectedFile();
        String message;
        try {
            ModelElement[] classes = SourceImporter.reverse(file, ProjectContext.getInstance().getSession());
            // This runs only after a successful read and fires even when no class was found; a
            // failed read notifies nothing.
            ProjectContext.getInstance().notifyProjectChanged();
            message = Localizer.getInstance().localize("{0} classes read from {1}.", classes.length, file.getPath());
        } catch (IOException | ParseException e) {
            // The exception's own message is shown as the dialog text.
            message = e.getMessage();
        }
        DialogUtil.showMessageDialog(parent, message, Localizer.getInstance().getText("Instant Reverse"),
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Stand-in: Instant Reverse to sequence diagram is not part of this program.
     */
    public void showInstantReverseSequence() {
        ActionController.getInstance().showNotIncluded("Instant Reverse to sequence diagram");
    }

    /**
     * Stand-in: the key manager is not part of this program.
     */
    public void showKeyManager() {
        ActionController.getInstance().showNotIncluded("The key manager");
    }

    /**
     * Stand-in: project management look-ups is not part of this program.
     */
    public void showProjectLookups() {
        ActionController.getInstance().showNotIncluded("Project management look-ups");
    }

    /**
     * Stand-in: the project options dialog is not part of this program.
     */
    public void showProjectOptions() {
        ActionController.getInstance().showNotIncluded("The project options dialog");
    }

    /**
     * Tools > Project Publisher...: asks for a folder and publishes the open project there as
     * HTML (ProjectExporter); tells where, or why it could not.
     */
    public void showProjectPublisher() {
        Component parent = ActionController.getInstance().getParent();
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(Localizer.getInstance().getText("Project Publisher"));
        // Only folders can be chosen, so the selected file is the target folder.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // showDialog with "Publish" as the approve button text; anything but approval ends the
        // command.
        if (chooser.showDialog(parent, Localizer.getInstance().getText("Publish")) != JFileChooser.APPROVE_OPTION)
            return;
        DialogUtil.showMessageDialog(parent, publishProject(ProjectContext.getInstance(), chooser.getSelectedFile()),
                Localizer.getInstance().getText("Project Publisher"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Publishes the project into the folder; the message tells where the pages are, or why they
     * are not.
     */
    String publishProject(ProjectContext project, File folder) {
        try {
            // Progress messages from the exporter go to the log, not to the user.
            new ProjectExporter(project, folder).publish(message -> Logger.info(message));
            return Localizer.getInstance().localize("The project was published to {0}.", folder.getPath());
        } catch (ReportException e) {
            // The full exception is logged. The user sees only its cause's message, so a
            // ReportException from publish must carry a cause.
            Logger.logException(e);
            return e.getCause().getMessage();
        }
    }

    /**
     * Stand-in: the saved passwords dialog is not part of this program.
     */
    public void showSavedPasswords() {
        ActionController.getInstance().showNotIncluded("The saved passwords dialog");
    }

    /**
     * Stand-in: the shape editor is not part of this program.
     */
    public void showShapeEditor() {
        ActionController.getInstance().showNotIncluded("The shape editor");
    }

    /**
     * Stand-in: simulation is not part of this program.
     */
    public void showSimulacian() {
        ActionController.getInstance().showNotIncluded("Simulation");
    }

    /**
     * Tools > Use Case Scheduling...: ranks the open project's use cases.
     */
    public void showUseCaseScheduling() {
        java.awt.Component parent = ActionController.getInstance().getParent();
        // With no parent there is no owner frame; otherwise the dialog belongs to the frame
        // holding the parent.
        new UseCaseScheduler(parent == null ? null : javax.swing.JOptionPane.getFrameForComponent(parent),
                ProjectContext.getInstance()).setVisible(true);
    }

    /**
     * Stand-in: Visual Diff is not part of this program.
     */
    public void showVisualDiff() {
        ActionController.getInstance().showNotIncluded("Visual Diff");
    }

    /**
     * Stand-in: the instant generator is not part of this program; the message names the source
     * folder it was asked to generate into.
     */
    public void showInstantGenerator(String directory) {
        // A null directory leaves the " for ..." part off the message.
        ActionController.getInstance().showNotIncluded("The instant generator" + (directory == null ? "" : " for " + directory));
    }

    /**
     * Stand-in: the instant generator is not part of this program; the message names the template
     * and the source folder it was asked for.
     */
    public void showInstantGeneratorTemplate(String directory, String template) {
        // The template is put in as given; only a null directory is left out.
        ActionController.getInstance().showNotIncluded("The instant generator (" + template + ")" + (directory == null ? "" : " for " + directory));
    }

    /**
     * Tools > Report > Generate HTML Report...: HTML reports are not part of this program
     * (HtmlExporter says so).
     */
    public void generateHtmlReport() {
        DiagramController.exportHtmlReport(new Project(DiagramWindow.findReport(ProjectContext.getInstance())), null, null);
    }

    /**
     * Tools > Report > Generate Word Report...: the project's report as a Word document.
     */
    public void generateWordReport() {
        DiagramController.exportWordReport(new Project(DiagramWindow.findReport(ProjectContext.getInstance())), null, null);
    }

    /**
     * Tools > Report > Report Writer...: opens the report writer on the project's report.
     */
    public void showReportWriter() {
        DiagramWindow.open(ProjectContext.getInstance());
    }

    /**
     * Stand-in: state machine code generation is not part of this program.
     */
    public void generateStateMachineCode() {
        ActionController.getInstance().showNotIncluded("State machine code generation");
    }
}

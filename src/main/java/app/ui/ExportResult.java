package app.ui;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * What the BPMN export dialog was confirmed with: the diagram, the output file and whether the
 * modeler's own content is to be written too.
 */
public class ExportResult {
	private final Component parent;
	private final ProjectContext project;
	private final ProcessDiagram diagram;
	private final File file;
	private final boolean specificContent;

	public ExportResult(Component parent, ProjectContext project, ProcessDiagram diagram, File file,
			boolean specificContent) {
		this.parent = parent;
		this.project = project;
		this.diagram = diagram;
		this.file = file;
		this.specificContent = specificContent;
	}

	public ProjectContext getProject() {
		return project;
	}

	public ProcessDiagram getDiagram() {
		return diagram;
	}

	public File getFile() {
		return file;
	}

	public boolean isSpecificContent() {
		return specificContent;
	}

	/**
	 * Stand-in: writing BPMN 2.0 XML is not part of this program (no file of it writes BPMN).
	 */
	public void export() {
		// No file is written: the user is only told that BPMN 2.0 export is not part of this
		// program. file and specificContent go unused here.
		DialogUtil.showMessageDialog(parent,
				Localizer.getInstance().localize("{0} is not part of this program.", "BPMN 2.0 export"),
				AppInfo.baseName, JOptionPane.INFORMATION_MESSAGE);
	}
}

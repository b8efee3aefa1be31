/*
 * Shows a modal dialog for exporting one business process diagram to a BPMN 2.0 XML file. The user
 * picks an output path and a diagram. The static helper opens the dialog and turns a confirmed
 * close into an ExportResult. The path panel and the diagram panel both attach listeners that call
 * updateOkEnabled, so the Export button is enabled only while a path is typed and a diagram is
 * selected. confirmExport checks the input in a fixed order before it closes with result 0;
 * cancelling closes with 2.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class BpmnExportDialog extends ButtonDialog {

	/**
	 * Static, so the checkbox choice carries over to later dialogs in the same run; it is written
	 * only by a confirmed export.
	 */
	private static boolean generateSpecificContent = true;

	/**
	 * Package-private because the listener classes in this package read and change it directly.
	 */
	PathComboBox pathBox;
	private DiagramSelector diagramSelector;
	private ProjectContext project;
	private ContentNode initialDiagram;

	private JCheckBox specificContentBox;

	public static ExportResult showExportDialog(Component parent, ProjectContext project, ContentNode initialDiagram) {
		DialogWindow dialog = DialogWindow.create(SwingUtilities.getRoot(parent), true, 4);
		BpmnExportDialog ui = new BpmnExportDialog(project, initialDiagram);
		dialog.setTitle(Messages.instance().get("Export to BPMN 2.0"));
		dialog.setContent(ui);
		dialog.setSize(600, 500);
		dialog.show();
		// Only confirmExport closes with 0, so any other result, including cancel (2), yields
		// null.
		if (ui.getResult() == 0) {
			return new ExportResult(parent, project, (ProcessDiagram) ui.getSelectedDiagram(), ui.getOutputFile(), ui.isSpecificContentSelected());
		}
		return null;
	}

	public BpmnExportDialog(ProjectContext projectContext, ContentNode initialDiagram) {
		super(Messages.instance().get("Export to BPMN 2.0 (xml) file"), Messages.instance().get("Export Business Process Diagrams to standard BPMN 2.0 format."), ICON,
				new Object[] { projectContext, initialDiagram });
		addButton(Messages.instance().get("Export"), 'x');

	}

	@Override
	protected void initArguments(Object[] args) {
		super.initArguments(args);
		// Indexes match the argument array built in the constructor: 0 is the project and 1 is the
		// initial diagram.
		project = (ProjectContext) args[0];
		this.initialDiagram = (ContentNode) args[1];
	}

	@Override
	public Component createPathPanel() {
		JLabel label = new JLabel(Messages.instance().get("Output path:"));

		label.setDisplayedMnemonic('p');
		PathComboBox pathBox = new PathComboBox();
		label.setLabelFor(pathBox);

		JButton browse = new JButton("...");
		Collection addedPaths = new HashSet();
		// Each kept path is inserted at index 0, which reverses the stored order, and duplicates,
		// nulls and blanks are skipped; stored [a, b, a] shows as b, a with b selected.
		String[] recentPaths = Application.instance().getSettings().getRecentPaths();
		int count = recentPaths == null ? 0 : recentPaths.length;
		for (int i = 0; i < count; i++) {
			String path = recentPaths[i];
			if (path == null || path.trim().length() <= 0 || addedPaths.contains(path)) {
				continue;
			}
			addedPaths.add(path);
			pathBox.insertItemAt(path, 0);
		}
		if (pathBox.getItemCount() > 0) {
			pathBox.setSelectedIndex(0);
		}

		JCheckBox specificContentBox = new JCheckBox("Generate Example Modeler specific content");
		specificContentBox.setSelected(generateSpecificContent);

		JPanel panel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		// One constraints object is reused and changed step by step, since GridBagLayout copies it
		// on each setConstraints call. Later components inherit the earlier settings unless they
		// are overwritten.
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.insets.right = 2;
		constraints.insets.bottom = 2;
		constraints.anchor = GridBagConstraints.WEST;
		layout.setConstraints(label, constraints);

		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets.left = 2;
		constraints.insets.right = 0;
		constraints.insets.bottom = 2;
		layout.setConstraints(pathBox, constraints);

		// REMAINDER ends the first row at the browse button. The checkbox therefore starts a new,
		// final row.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets.left = 0;
		constraints.insets.bottom = 2;
		layout.setConstraints(browse, constraints);
		
		constraints.insets.top = 2;
		constraints.gridheight = GridBagConstraints.REMAINDER;
		layout.setConstraints(specificContentBox, constraints);

		panel.add(label);
		panel.add(pathBox);
		panel.add(browse);
		panel.add(specificContentBox);

		this.pathBox = pathBox;
		this.specificContentBox = specificContentBox;

		// If the editor is not a JTextField, the error is only logged, and Enter, focus-loss and
		// live button updates are never wired up.
		try {
			JTextField pathField = (JTextField) pathBox.getEditor().getEditorComponent();
			pathField.addKeyListener(new EnterKeyListener(this));
			pathField.addFocusListener(new FocusLossListener(this));

			pathField.getDocument().addDocumentListener(new PathDocumentListener(this));

		} catch (Exception e) {
			Logger.log(e);
		}

		browse.addActionListener(new BrowseButtonListener(this));
		return panel;
	}

	@Override
	public Component createDiagramPanel() {
		// Restricts the selector to business process diagrams, which the cast in showExportDialog
		// relies on.
		String[] diagramTypes = new String[] { "BusinessProcessDiagram" };
		DiagramSelector diagramSelector = new DiagramSelector(project.getDiagrams(), diagramTypes);
		diagramSelector.getList().addListSelectionListener(new DiagramSelectionListener(this));
		if (initialDiagram != null) {
			diagramSelector.select(initialDiagram);
		}
		this.diagramSelector = diagramSelector;
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		panel.setLayout(new BorderLayout());
		panel.add(diagramSelector.panel);
		return panel;
	}

	@Override
	protected void confirmExport() {
		super.confirmExport();
		// Checks run in order: empty path, path validation, diagram chosen, overwrite prompt; any
		// failure returns with the dialog still open.
		String path = getOutputPath();
		if (path == null || path.length() == 0) {
			DialogUtil.showMessage(SwingUtilities.getRoot(this), Messages.instance().get("Please specify the file path."), Messages.instance().get("Export BPMN"),
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (!PathValidator.validateOutput(new File(path), true, SwingUtilities.getRoot(this))) {
			return;
		}

		if (getSelectedDiagram() == null) {
			DialogUtil.showMessage(SwingUtilities.getRoot(this), Messages.instance().get("Please select a Business Process Diagram to be generated to BPMN."),
					Messages.instance().get("Export BPMN"), JOptionPane.WARNING_MESSAGE);
			return;
		}

		if (new File(path).exists()) {
			if (DialogUtil.confirm(SwingUtilities.getRoot(this), Messages.instance().get("File \"{0}\" already existing.\nDo you want to overwrite it?", path),
					Messages.instance().get("Overwrite"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		// Recording the path and the checkbox state happens only after every check has passed.
		Application.instance().getSettings().addRecentPath(path);
		
		generateSpecificContent = specificContentBox.isSelected();
		
		close(0);
		hideDialog();
	}

	@Override
	protected void cancelExport() {
		super.cancelExport();
		close(2);
		hideDialog();
	}

	public String getOutputPath() {
		// The editor text is read first because typed text may not yet be committed as the
		// selected item; the selected item is the fallback.
		try {
			JTextField pathField = (JTextField) pathBox.getEditor().getEditorComponent();
			return pathField.getText();
		} catch (Exception e) {
			Object selectedItem = pathBox.getSelectedItem();
			if (selectedItem instanceof String) {
				return (String) selectedItem;
			} else {
				Logger.log(e);
				return null;
			}
		}
	}

	public File getOutputFile() {
		String path = getOutputPath();
		if (path != null) {
			return new File(path);
		}
		return null;
	}

	public ContentNode getSelectedDiagram() {
		return diagramSelector.getSelected();
	}
	
	public boolean isSpecificContentSelected(){
		return specificContentBox.isSelected();
	}

	// Appends ".xml" when the chosen file name has no extension.
	final protected String ensureXmlPath(File file) {
		String name = file.getName();
		// Only a dot in the file name counts: "report" becomes "/out/report.xml", while
		// "report.v2" stays unchanged.
		if (name != null && name.indexOf(".") == -1) {
			String path = file.getAbsolutePath();
			if (path != null) {
				return path + ".xml";
			}
		}
		return file.getAbsolutePath();
	}

	@Override
	public void refreshState() {
		updateOkEnabled();
		ActionUpdater.getInstance().update();
	}

	protected void updateOkEnabled() {
		// Both conditions must hold: a non-empty path and a selected diagram.
		if (pathBox.getPath().length() > 0) {
			okButton().setEnabled(diagramSelector.getSelected() != null);
		} else {
			okButton().setEnabled(false);
		}
	}
}

/*
 * Swing implementation of ProjectEditor. It shows the host's project data from slot 1 in a
 * read-only edit panel inside a modal dialog. OK returns a copy of that data and refreshes the
 * view. applyProject writes name, path and user back, but not server.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class SwingProjectEditor implements ProjectEditor
{
	private final EditorHost host;

	public SwingProjectEditor(EditorHost host)
	{
		this.host = host;
	}

	public ProjectData editProject(String projectDir)
	{
		ProjectData project = (ProjectData) host.getProjectData(1);

		ProjectEditPanel editPanel = new ProjectEditPanel(project, true, new ProjectEditContext(host));
		editPanel.setEditable(false);

		ModalDialog dialog = ModalDialog.create(SwingUtilities.getRoot(host.getComponent()), true);
		dialog.setContent(editPanel);

		int ret = dialog.getResult();
		// Any dialog result other than OK returns null and leaves the host's view unrefreshed.
		if (ret == JOptionPane.OK_OPTION)
		{
			ProjectData projectData = (ProjectData) host.getProjectData(1);

			// The returned copy carries only name, path, server and user, read again from the host
			// after the dialog closes.
			ProjectData projectData2 = new ProjectData();
			projectData2.setName(projectData.getName());
			projectData2.setPath(projectData.getPath());
			projectData2.setServer(projectData.getServer());
			projectData2.setUser(projectData.getUser());

			host.refreshView();

			return projectData2;
		}

		return null;
	}

	public void applyProject(ProjectData project)
	{
		ProjectData project2 = (ProjectData) host.getProjectData(1);
		// Nothing is applied when the host has no project data in slot 1.
		if (project2 != null)
		{
			project2.setName(project.getName());
			project2.setPath(project.getPath());
			project2.setUser(project.getUser());
		}
	}

	public Component getComponent()
	{
		return host.getComponent();
	}

}

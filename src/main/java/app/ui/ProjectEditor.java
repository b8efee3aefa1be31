/*
 * Contract for editing project data, applying it back, and giving the host component.
 */
package app.ui;

import java.awt.Component;

public interface ProjectEditor
{

	public ProjectData editProject(String projectDir);

	public void applyProject(ProjectData project);

	public Component getComponent();

}

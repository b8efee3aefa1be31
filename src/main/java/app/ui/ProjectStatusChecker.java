/*
 * Reports a project's svn status. An unchecked-out project gets a fixed message. Otherwise a blank
 * status message counts as success, and any other text is returned as the message.
 */
package app.ui;

import java.io.File;

public class ProjectStatusChecker
{
	private final AppContext context;

	public ProjectStatusChecker(AppContext context)
	{
		this.context = context;
	}

	public StatusResult checkStatus(Project project)
	{
		StatusResult result = new StatusResult();

		if (!project.isCheckedOut())
		{
			result.setMessage("Project does not check out yet.");
		}
		else
		{
			File workDir = context.resolvePath(new File(project.getPath()));
			String msg = context.getSvnClient().getStatusMessage(workDir.getAbsolutePath());
			if (msg != null && !msg.trim().equals(""))
			{
				result.setMessage(msg);
			}
			else
			{
				result.setSuccess(true);
			}
		}

		return result;
	}
}

/*
 * Compares the server version for the project's repository URL with its local version; an update
 * is available only when the server's version is strictly greater.
 */
package app.ui;

public class VersionChecker
{
	private final AppContext context;

	public VersionChecker(AppContext context)
	{
		this.context = context;
	}

	public VersionResult checkVersion(ProjectItem project)
	{
		ProjectItem project1 = project;

		int serverVersion = context.getVersion(project1.getSpec().getRepoUrl());

		VersionResult result = new VersionResult();
		result.setUpdateAvailable(serverVersion > project1.getVersion());
		result.setServerVersion(serverVersion);
		return result;
	}

}

/*
 * Merges a conflict resolution into the working folder with svn. Unless the chosen action is "Do
 * nothing", it then builds a new ProjectItem that points at the merged folder's vpp file.
 */
package app.ui;

public class ProjectResolver
{
	private final AppContext context;

	public ProjectResolver(AppContext context)
	{
		this.context = context;
	}

	public ResolveResult resolve(ProjectItem project, Resolution resolution)
	{
		ConflictResolution resolution1 = (ConflictResolution) resolution;
		ProjectSource source = project.getSpec();
		String baseUrl = source.getRepoUrl();
		String workingDir = resolution1.getLocalPath();
		// This variable holds the resolution's remote URL, which is passed to merge as its third
		// argument.
		String revision1 = resolution1.getRemoteUrl();
		int revision2 = resolution1.getRevision();

		ResolveResult result = new ResolveResult();

		String mergeError = context.getSvnClient().merge(baseUrl, workingDir, revision1, revision2);
		// A null or whitespace-only merge output counts as success; anything else becomes the
		// error.
		if (mergeError != null && !mergeError.trim().equals(""))
		{
			result.setError(mergeError);
		}
		else
		{
			result.setResolved(true);

			if (!"Do nothing".equals(resolution.getAction()))
			{
				String newWorkDir;
				// When the project's name equals PathUtil.getPrefix of the repository URL, that
				// prefix is added under the working path; otherwise the working path is used as it
				// is.
				if (project.getName().equals(PathUtil.getPrefix(baseUrl)))
				{
					newWorkDir = PathUtil.combine(workingDir, PathUtil.getPrefix(baseUrl));
				}
				else
				{
					newWorkDir = workingDir;
				}

				ProjectSource projectSource = new ProjectSource(source.getBase(), newWorkDir, project
				        .getName()
				        + ".vpp");
				ProjectItem newProject = new ProjectItem(projectSource);
				result.setNewProject(newProject);
			}
		}

		return result;
	}
}

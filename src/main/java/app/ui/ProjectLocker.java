/*
 * Locks a project path in Perforce as a BaseTask. lockProject stores the path in lockPath and then
 * calls BaseTask.execute with the request. validate and perform both read lockPath, so it must be
 * set before either runs.
 */
package app.ui;

public class ProjectLocker extends BaseTask
{
	private String lockPath;

	private PerforceService getPerforceService()
	{
		return ((ProjectContext) context).getPerforceService();
	}

	public String lockProject(LockRequest lockTask, String path)
	{
		this.lockPath = path;
		return super.execute(lockTask);
	}
	
	/**
	 * A successful tryLock returns null to mean it passed; otherwise it returns a fixed failure
	 * message.
	 */
	@Override
	protected String validate(ProcessTask task)
	{
		P4Location location = ((LockRequest) task).getLocation();
		String pWorkspace = ((ProjectContext) context).getWorkspace();
		boolean success = getPerforceService().tryLock(location, pWorkspace, lockPath);
		if (success)
		{
			return null;
		}
		return "Perforce lock fail.";
	}

	@Override
	protected String perform(ProcessTask task)
	{
		P4Location location = ((LockRequest) task).getLocation();
		String pWorkspace = ((ProjectContext) context).getWorkspace();
		return getPerforceService().lock(location, pWorkspace, lockPath, true);
	}

}

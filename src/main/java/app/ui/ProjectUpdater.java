/*
 * Prepares a Perforce-backed project update. It optionally exports the vpp file and waits for a
 * lock, then compares the project's version with the server's. For each newer revision it exports
 * a checksum-verified dif file and an optional mmh file into a temp folder. The UpdateResult
 * arrays of versions, dif files and mmh files line up by index.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProjectUpdater
{
	private final ProjectContext context;
	private ProjectLock projectLock;
	/**
	 * Counts lock retries across the recursive calls of update on this instance; it goes back to
	 * zero when the third try gives up.
	 */
	private int lockTries;

	public ProjectUpdater(ProjectContext context)
	{
		this.context = context;
	}

	public UpdateResult update(ProjectConfig config, boolean locking, File lFile, boolean lockerP4, ProgressListener listener)
	{
		this.projectLock = new ProjectLock(context, config);
		this.projectLock.setListener(listener);

		Workspace workspace = config.getSpec();
		P4Location pLocation = workspace.getLocation();
		String pWorkspace = workspace.getDepotRoot();
		String projectName = config.getProjectName();
		String dPath = config.getDepotPath();
		String fPath = config.getPath();

		if (lockerP4)
		{
			File lVppFile = context.resolveFile(new File(config.getPath()), projectName, "vpp");
			PerforceService service = context.getPerforceService();
			service.exportFile(
			        pLocation,
			        lVppFile.getAbsolutePath(),
			        dPath,
			        lVppFile.getParentFile().getAbsolutePath());
			// Replaces the listener set above with the tracker's listener before the cancel check.
			projectLock.setListener(context.getEnvironment().getSettings().getTracker().getListener());
			// Cancellation returns a result marked locked, with no error and no export.
			if (projectLock.isCancelled())
			{
				UpdateResult ret = new UpdateResult();
				ret.setLocked(true);
				return ret;
			}
			else
			{
				boolean canLock = context.getLockService().canLock(config);
				if (canLock)
				{
					// do nothing
				}
				else
				{
					LockInfo lockInfo = context.queryLock(pLocation, pWorkspace, projectName, dPath);
					// Without a holder message the lock fails at once; with one, update retries.
					if (lockInfo == null || lockInfo.getMessage() == null || lockInfo.getMessage().trim().equals(""))
					{
						UpdateResult ret = new UpdateResult();
						ret.setError("Lock project fail.");
						return ret;
					}
					else
					{
						Logger.error("Perforce update project cannot lock , wait again.");
						// Waits a second before each retry; after three tries the holder's message.
						if (++lockTries >= 3)
						{
							lockTries = 0;
							UpdateResult ret = new UpdateResult();
							ret.setError(lockInfo.getMessage());
							return ret;
						}
						try
						{
							Thread.sleep(1000);
						}
						catch (InterruptedException e)
						{
							Thread.currentThread().interrupt();
						}
						// The retry reruns the whole method, including the vpp export and a new
						// ProjectLock. For example, the first two failed tries raise lockTries to
						// 1 and 2 and retry, and the third reaches 3 and returns the holder's
						// message.
						return update(config, locking, lFile, lockerP4, listener);
					}
				}
			}
		}

		UpdateResult result = new UpdateResult();
		int scVersion = config.getVersion();
		int lastVersion = context.queryServerVersion(config, fPath);
		// In locking mode, the current version is exported to lFile first, and a missing file ends
		// the update with an error.
		if (locking && lFile != null)
		{
			context.exportProject(config, lFile, "vpp", scVersion);
			if (lFile.exists())
			{
				// do nothing
			}
			else
			{
				String msg = "Cannot export " + config.getDisplayName() + " v " + scVersion;
				Logger.error(msg);
				result.setError(msg);
				return result;
			}
		}

		result.setServerVersion(lastVersion);

		// An equal version is already up to date, and a lower server version is an error, so only
		// a higher server version reaches the export loop.
		if (lastVersion == scVersion)
		{
			Logger.debug("same version , no need update , lLastVersion " + lastVersion);
			result.setUpToDate(true);
			result.setSuccess(true);
			return result;
		}
		else if (lastVersion < scVersion)
		{
			String error = "Wrong Version : Server version " + lastVersion + " < project version " + scVersion
			        + ".";
			Logger.error(error);
			result.setError(error);
			return result;
		}

		File lDifDir = FileUtil.createTempDir("tw_p4");
		result.setDifDir(lDifDir);

		// With scVersion 5 and lastVersion 8 this holds {6, 7, 8}, each stored at index i - 6.
		int[] versions = new int[lastVersion - scVersion];

		List difFiles = new ArrayList(lastVersion - scVersion);
		List mhhFiles = new ArrayList(lastVersion - scVersion);
		for (int i = scVersion + 1; i <= lastVersion; i++)
		{
			int revision = i;
			versions[i - (scVersion + 1)] = revision;

			File lDif = new File(lDifDir, projectName + "_" + revision + ".dif");
			boolean valid = false;
			// export and verify the checksum, up to three attempts
			for (int tryCount = 0; !valid && tryCount < 3; tryCount++)
			{
				context.exportProject(config, lDif, "dif", revision);

				ChecksumResult lResult = Checksum.verify(lDif);
				// Only VERSION_10_RIGHT or VERSION_9 is accepted; after three failed exports the
				// whole update stops, though the temp folder is already set on the result.
				valid = lResult == ChecksumResult.VERSION_10_RIGHT || lResult == ChecksumResult.VERSION_9;
			}

			if (!valid)
			{
				result.setError("Dif file MD5 checksum failed, revision " + revision);
				return result;
			}
			else
			{
				difFiles.add(lDif);
			}
			File lMhh = new File(lDifDir, projectName + "_" + revision + ".mmh");
			context.exportProject(config, lMhh, "mmh", revision);
			// A missing mmh file adds null, so the list keeps one entry per revision, aligned with
			// versions.
			if (lMhh.exists())
			{
				mhhFiles.add(lMhh);
			}
			else
			{
				mhhFiles.add(null);
			}
		}

		result.setSuccess(true);
		result.setVersions(versions);
		result.setDifFiles((File[]) difFiles.toArray(new File[difFiles.size()]));
		result.setMmhFiles((File[]) mhhFiles.toArray(new File[mhhFiles.size()]));

		return result;
	}

}

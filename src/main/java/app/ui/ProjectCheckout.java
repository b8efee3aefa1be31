/*
 * Checks a project's repository out into a local folder, or updates it there, through the
 * context's svn client, then loads the folder's vpp file and reports the outcome in a
 * CheckoutResult. checkout chooses between update and a fresh checkout by comparing the folder's
 * .svn URL, read through getSvnUrl, with the project's repository URL. If they differ, it asks
 * before deleting the old working copy. A project open in the folder is closed before svn runs and
 * opened again if the operation fails.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ProjectCheckout
{
	private final AppContext context;

	/**
	 * Taken once from the context at construction; every svn call in checkout and getSvnUrl goes
	 * through it.
	 */
	private SvnClient svnClient;

	public ProjectCheckout(AppContext context)
	{
		this.context = context;
		this.svnClient = context.getSvnClient();
	}

	/**
	 * A revision below 1 means head: the checkout URL must exist, and checkoutHead or updateHead
	 * is used; 1 or more selects that fixed revision. When the user declines or a project cannot
	 * be closed, the result comes back unsuccessful and without a message.
	 */
	public CheckoutResult checkout(ProjectItem project, String workDir, int revision)
	{
		CheckoutResult result = new CheckoutResult();

		Logger.debug("----- checkout project to path ----- " + workDir);

		Project project1 = project;
		ProjectSource projectSource = project.getSpec();
		int revision1 = revision;
		String projectName = project1.getName();
		String svnUrl = projectSource.getRepoUrl();
		// Only head requests check that the URL exists, and a missing URL returns before any
		// folder is created or touched.
		if (revision1 < 1)
		{
			String checkoutUrl = projectSource.getCheckoutUrl();
			if (!context.svnUrlExists(checkoutUrl))
			{
				result.setMessage("URL does not exist. " + checkoutUrl);
				return result;
			}
		}

		boolean update = false;

		// create dir
		File dir = new File(workDir);
		File resolvedDir = context.resolvePath(dir);

		String vppName = project1.getName();
		File vppOrg = context.resolveFile(dir, vppName, "vpp");

		// An existing folder without .svn is neither updated nor overwritten; svn checks out into
		// it as it is.
		if (!resolvedDir.exists())
		{
			resolvedDir.mkdirs();
		}
		else
		{
			File svnDir = new File(resolvedDir, ".svn");
			boolean overwrite = false;
			if (svnDir.exists())
			{
				String localUrl = getSvnUrl(resolvedDir.getAbsolutePath());
				// getSvnUrl returns null when svn info gives nothing, so a working copy whose info
				// cannot be read counts as a different repository and is offered for overwrite.
				if (projectSource.getRepoUrl().equals(localUrl))
				{
					update = true;
				}
				else
				{
					overwrite = true;
				}
			}

			if (overwrite)
			{
				Messages messages = Messages.getInstance();
				int ret = DialogUtil.showConfirm(SwingUtilities.getRoot(context.getWindow()), "\"" + projectName
				        + "\" " + messages.localize("exists and will be deleted. Proceed?"), messages
				        .localize("Confirm Overwrite"), JOptionPane.YES_NO_OPTION);
				if (ret != JOptionPane.YES_OPTION)
				{
					return result;
				}
				else if (!context.closeProjectIn(vppOrg))
				{
					return result;
				}
				else
				{
					File vppResolve = vppOrg;
					File dif = context.resolveFile(dir, vppName, "dif");
					// Only the .svn folder and the vpp and dif files are deleted, and other files
					// stay. Each must be gone afterwards, or checkout stops with an error dialog.
					File[] delFiles = new File[] { svnDir, vppResolve, dif };
					for (File lFile : delFiles)
					{
						FileUtil.deleteFile(lFile, (FileFilter) null);
						if (lFile.exists())
						{
							Logger.error("cannot del lFile : " + lFile);
							DialogUtil
							        .showError(
							                SwingUtilities.getRoot(context.getWindow()),
							                messages.localize("Cannot delete") + " \"" + lFile + "\"",
							                messages.localize("Error"),
							                JOptionPane.YES_NO_OPTION);
							return result;
						}
					}
				}
			}
		}

		// svn replaces the files of the folder: a project open there is saved and closed first.
		File open = context.getProjectFile();
		// The currently open project file is captured just above, before this close, so the
		// failure branch can reopen it.
		if (!context.closeProjectIn(vppOrg))
		{
			return result;
		}
		String targetPath = resolvedDir.getAbsolutePath();
		boolean success = false;
		if (update)
		{
			// The update path needs the vpp file to be under version control, otherwise svn's error
			// from the check is said below.
			boolean isWC = svnClient.isWorkingCopy(vppOrg.getAbsolutePath());
			// When the vpp file is not under version control, success stays false and the failure
			// branch reports svn's last error.
			if (!isWC)
			{
				// nothing is updated
			}
			else if (revision1 >= 1)
			{
				success = svnClient.updateToRevision(targetPath, revision1);
			}
			else
			{
				success = svnClient.updateHead(targetPath);
			}
		}
		else
		{
			if (revision1 >= 1)
			{
				success = svnClient.checkoutRevision(svnUrl, targetPath, revision1);
			}
			else
			{
				success = svnClient.checkoutHead(svnUrl, targetPath);
			}
		}

		File lVpp = null;
		if (success)
		{
			lVpp = context.resolveFile(dir, projectName, "vpp");
			// The vpp file is copied to dir only when FileUtil does not report it up to date
			// there.
			if (FileUtil.isUpToDate(lVpp, dir))
			{
				// do nothing
			}
			else
			{
				FileUtil.copyFile(lVpp, dir);
			}
		}
		// lVpp is still null when svn failed, so success needs both a successful svn call and the
		// vpp file and folder on disk.
		if (lVpp != null && lVpp.exists() && dir.exists())
		{
			result.setProject(context.loadProject(lVpp.getAbsolutePath()));
			result.setSuccess(true);

			// A failure to read workspace info is only logged; the result stays successful.
			try
			{
				result.setWorkspaceInfo(context.getProjectInfo());
			}
			catch (Exception e)
			{
				Logger.logException(e);
			}
		}
		else
		{
			// A failure says svn's error, or that the project file is not in the folder, and the
			// project closed for svn is opened again.
			result.setMessage(success ? Messages.getInstance().localize("The project file is not in the checked-out folder:")
			        + " \"" + lVpp + "\"" : svnClient.getLastError());
			// The closed project is reopened only when nothing is open now, so a project loaded in
			// the meantime is not replaced.
			if (open != null && context.getProjectFile() == null)
			{
				context.loadProject(open.getPath());
			}
		}

		return result;
	}

	/**
	 * Returns the URL parsed from svn info output for the path, or null when info yields nothing.
	 */
	private String getSvnUrl(String path)
	{
		String infoOut = svnClient.getInfo(path);
		if (infoOut != null)
		{
			SvnInfoParser parser = new SvnInfoParser();
			return parser.parseUrl(infoOut);
		}
		return null;
	}

}

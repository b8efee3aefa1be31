package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Checks the update server for a newer build of the installation, downloads its package into the
 * installation's temporary update folder and, when asked to, installs it.
 */
public class UpdateInstaller {

	private final String updateSite;

	private final File sdeDir;

	private final File launcher;

	private final boolean install;

	private final boolean showConsole;

	private final boolean clearAfterInstall;

	/**
	 * @param updateSite
	 *            the storage server's address, or null to ask the product update page for it.
	 * @param launcher
	 *            the installation's update launcher, which must be executable.
	 * @param install
	 *            whether run installs what it downloads.
	 * @param clearAfterInstall
	 *            whether an installed package is removed from the temporary folder.
	 */
	public UpdateInstaller(String updateSite, File sdeDir, File launcher,
			boolean install, boolean showConsole, boolean clearAfterInstall) {
		this.updateSite = updateSite;
		this.sdeDir = sdeDir;
		this.launcher = launcher;
		this.install = install;
		this.showConsole = showConsole;
		this.clearAfterInstall = clearAfterInstall;
	}

	/**
	 * Compares the installed build with the server's; a newer one is downloaded (the reporter
	 * asks first and shows the progress; without one a progress dialog does) unless its package
	 * is already waiting, then installed when this installer installs.
	 */
	public UpdateRunResult run(ProgressReporter reporter) {
		// Without an executable launcher nothing is checked or downloaded, and every result flag
		// is false.
		if (!launcher.canExecute())
			return new UpdateRunResult(false, false, false, false, false);

		File tempDir = new File(sdeDir, UpdateManager.tempPath);
		ProductInfo2 latest;
		String server;

		try {
			ProductInfo2 installed = readInstalled();
			server = updateSite;
			// A null or empty site falls back to the address from the product update page.
			if (server == null || server.length() == 0)
				server = UpdateManager.fetchServerAddress(sdeDir);
			if (server == null)
				throw new IOException("The product update page names no server");
			console("Checking for updates at " + server);
			latest = UpdateManager.fetchProductInfo(server);
			if (latest == null || latest.build == null)
				throw new IOException("The server describes no product");

			// Builds compare as strings; only a build that sorts after the installed one is
			// fetched.
			if (latest.build.compareTo(installed.build) <= 0) {
				console("Build " + installed.build + " is up to date");
				return new UpdateRunResult(true, false, false, false, true);
			}
		} catch (Exception e) {
			// Any failure to read the installed build or to reach the server ends the run with a
			// warning instead of an exception.
			Logger.warn("Cannot check for updates: " + e);
			return new UpdateRunResult(true, false, false, true, false);
		}

		UpdateInfo info = new UpdateInfo(latest);
		PatchInstaller patcher = new PatchInstaller(sdeDir, showConsole);
		UpdateOutput output;
		PendingUpdate pending = UpdatePackageStore.load(tempDir);

		// A package already recorded for this same build is reused instead of downloaded again.
		if (pending.available && pending.file.exists()
				&& latest.build.equals(pending.product.build)) {
			output = UpdateOutput.downloaded(pending.file);
			if (install)
				patcher.install(info, output);
		} else if (reporter != null) {
			// A declined download returns at once, and nothing is recorded.
			if (!reporter.confirmDownload(latest))
				return new UpdateRunResult(true, false, true, false, false);
			output = patcher.download(info, new UpdateSession(server, tempDir),
					reporter);
			if (install)
				patcher.install(info, output);
		} else {
			// Without a reporter, the download task handles progress and installs when asked.
			DownloadUpdateTask task = new DownloadUpdateTask(new UpdateContext());
			task.installAfterDownload = install;
			output = task.update(patcher, info, new UpdateSession(server,
					tempDir), null);
		}

		// Every download path ends here, and the package is then recorded or cleared.
		return finish(tempDir, latest, output, install);
	}

	/**
	 * Installs a package downloaded before, as recorded in its folder.
	 */
	public UpdateRunResult applyPackage(File file) {
		File tempDir = file.getParentFile();
		PendingUpdate pending = UpdatePackageStore.load(tempDir);
		// Only the file named in the folder's record is installed.
		if (!pending.available || !pending.file.equals(file)) {
			Logger.warn("No update recorded for " + file);
			return new UpdateRunResult(true, false, false, false, false);
		}

		UpdateOutput output = UpdateOutput.downloaded(file);
		new PatchInstaller(sdeDir, showConsole).install(new UpdateInfo(
				pending.product), output);
		return finish(tempDir, pending.product, output, true);
	}

	private UpdateRunResult finish(File tempDir, ProductInfo2 product,
			UpdateOutput output, boolean installing) {
		// Cancel is checked before download, since a canceled output has no file either.
		if (output.isCanceled())
			return new UpdateRunResult(true, false, true, false, false);
		if (!output.isDownloaded())
			return new UpdateRunResult(true, false, false, true, false);

		// An installed package is cleared only when asked; a package that was not installed is
		// recorded so it stays pending.
		if (output.isInstalled()) {
			if (clearAfterInstall)
				UpdatePackageStore.clear(tempDir);
		} else {
			UpdatePackageStore.save(tempDir, output.getFile(), product);
		}
		// The last flag is true when no install was wanted or the install happened.
		return new UpdateRunResult(true, true, false, false, !installing
				|| output.isInstalled());
	}

	private ProductInfo2 readInstalled() throws IOException {
		InputStream in = new FileInputStream(new File(sdeDir, "resources"
				+ File.separator + "vpproductinstallation.xml"));
		try {
			return UpdateManager.parseProductInfo(in);
		} finally {
			in.close();
		}
	}

	private void console(String message) {
		Logger.info(message);
		// Console output comes in addition to the log, never instead of it.
		if (showConsole)
			System.out.println(message);
	}
}

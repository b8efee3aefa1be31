package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads an update package from the storage server and installs it: the package is a zip of
 * files laid over the installation folder, after which the installation's product file names the
 * new version and build.
 */
public class PatchInstaller {

	private final File installDir;

	private final boolean showConsole;

	public PatchInstaller(File installDir, boolean showConsole) {
		this.installDir = installDir;
		this.showConsole = showConsole;
	}

	/**
	 * Downloads the package into the session's folder, reporting progress to the context and
	 * stopping when it is canceled or the thread is interrupted.
	 */
	public UpdateOutput download(UpdateInfo updateInfo, UpdateSession session,
			TaskContext context) {
		File dir = session.getTempDir();
		File target = new File(dir, updateInfo.getPackageName());
		// Bytes go to a .part file first, so target only ever holds a complete download.
		File part = new File(dir, updateInfo.getPackageName() + ".part");

		try {
			dir.mkdirs();
			String url = session.getPackageUrl(updateInfo);
			report(context, Messages.getInstance().formatText(
					"Downloading version {0}...", updateInfo.getProduct().version));
			URLConnection connection = new URL(url).openConnection();
			HttpConfigurator.configure(connection);
			// -1 when the server sends no length; the size check below is then skipped.
			long total = connection.getContentLengthLong();
			long done = 0;
			boolean canceled = false;

			InputStream in = connection.getInputStream();
			try {
				OutputStream out = new FileOutputStream(part);
				try {
					byte[] buffer = new byte[8192];
					int n;
					// Checked between reads, so a cancel takes effect before the next chunk of up
					// to 8192 bytes is written.
					while ((n = in.read(buffer)) > 0) {
						if (context.isCanceled()
								|| Thread.currentThread().isInterrupted()) {
							canceled = true;
							break;
						}
						out.write(buffer, 0, n);
						done += n;
						context.setProgress(done, total);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}

			if (canceled) {
				// The partial file is removed so a later download starts afresh.
				part.delete();
				report(context, Messages.getInstance().getText("Download canceled."));
				return UpdateOutput.canceled();
			}
			// A stream that ends short of the announced length fails instead of leaving a
			// truncated package to install.
			if (total >= 0 && done != total)
				throw new IOException("Download of " + url + " ended after " + done
						+ " of " + total + " bytes");

			// Replaces any earlier package of the same name.
			Files.move(part.toPath(), target.toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			return UpdateOutput.downloaded(target);
		} catch (InterruptedIOException e) {
			part.delete();
			return UpdateOutput.canceled();
		} catch (IOException e) {
			Logger.error(e);
			part.delete();
			return UpdateOutput.failed(e);
		}
	}

	/**
	 * Lays the downloaded package over the installation folder and records its product there.
	 * Does nothing when the download did not complete.
	 */
	public void install(UpdateInfo updateInfo, UpdateOutput output) {
		// A canceled or failed download leaves the installation untouched.
		if (!output.isDownloaded())
			return;

		try {
			extract(output.getFile());
			File productFile = new File(installDir, "resources" + File.separator
					+ "vpproductinstallation.xml");
			XmlDocument doc = new XmlDocument();
			InputStream in = new FileInputStream(productFile);
			try {
				doc.read(in);
			} finally {
				in.close();
			}
			// Created when absent, so the file records version and build either way.
			XmlNode productInfo = doc.getRoot().getChild("productinfo", 0);
			if (productInfo == null)
				productInfo = doc.getRoot().addChild("productinfo");
			productInfo.setAttribute("version", updateInfo.getProduct().version);
			productInfo.setAttribute("build", updateInfo.getProduct().build);
			doc.save(productFile);
			// Reached only after the product file is saved; any earlier error is only logged and
			// skips this.
			output.setInstalled(true);
			console("Installed version " + updateInfo.getProduct().version
					+ " (build " + updateInfo.getProduct().build + ") into "
					+ installDir);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	private void extract(File zip) throws IOException {
		// The trailing separator keeps the prefix check exact: with root app/, an entry resolving
		// into app2/ is refused.
		String root = installDir.getCanonicalPath() + File.separator;
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(installDir, entry.getName());
				// Canonical paths resolve ".." and links, so an entry such as "../x" is refused
				// before it is written.
				if (!file.getCanonicalPath().startsWith(root))
					throw new IOException("Entry " + entry.getName()
							+ " lies outside " + installDir);
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Parent folders are created here too, because a zip need not list its
					// directory entries.
					file.getParentFile().mkdirs();
					// Copies only the current entry: reads from the zip stream end at that entry's
					// end.
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} finally {
			in.close();
		}
	}

	private void report(TaskContext context, String message) {
		context.setMessage(message);
		console(message);
	}

	private void console(String message) {
		Logger.info(message);
		if (showConsole)
			System.out.println(message);
	}
}

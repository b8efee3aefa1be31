package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Product updates against the update server stand-in (stubs/src/UpdateServer.java), reached through
 * the JVM's proxy setting. The program's parts run in UpdateDriver, started in the bin folder of an
 * installation made here.
 */
class UpdateManagerTest {

	@TempDir
	File tmp;

	/**
	 * Every process started here is destroyed after each test, whatever the result.
	 */
	final List processes = new ArrayList();

	@AfterEach
	void stop() {
		for (Object p : processes)
			((Process) p).destroy();
	}

	@Test
	void reportsUpToDateWhenTheServerHasNoNewerBuild() throws Exception {
		File install = install("20250101");
		int port = server(offer("20250101", 0), 0);
		String out = driver(install, port, "start");
		assertTrue(out.contains("text: You are running the latest hotfix build. No need to update."), out);
	}

	@Test
	void downloadsAndInstallsANewerBuild() throws Exception {
		File install = install("20250101");
		int port = server(offer("20250601", 0), 0);
		String out = driver(install, port, "start");
		// After installing, the user is told a restart is needed.
		assertTrue(out.contains("Restart " + AppInfo.getProductName() + " is required."), out);
		assertEquals("new", Files.readString(new File(install, "lib/feature.txt").toPath()));
		assertTrue(read(install, "resources/vpproductinstallation.xml").contains("build=\"20250601\""));
		// The downloaded package is removed from the temp folder once it is installed.
		assertFalse(new File(install, UpdateManager.tempPath + "/20250601.zip").exists());
	}

	@Test
	void theStartInstallsTheUpdateDownloadedBefore() throws Exception {
		File install = install("20250101");
		File folder = offer("20250601", 0);
		File tempDir = new File(install, UpdateManager.tempPath);
		tempDir.mkdirs();
		Files.copy(new File(folder, "update/20250601.zip").toPath(), new File(tempDir, "20250601.zip").toPath());
		// This saves the package as if an earlier run had downloaded it.
		UpdatePackageStore.save(tempDir, new File(tempDir, "20250601.zip"), new ProductInfo2("2.0", "20250601"));
		String out = driver(install, server(folder, 0), "start");
		// The start installs the saved package first. The check then finds the build current.
		assertTrue(out.contains("text: You are running the latest hotfix build. No need to update."), out);
		assertEquals("new", Files.readString(new File(install, "lib/feature.txt").toPath()));
		// The saved package is no longer marked available after it is installed.
		assertFalse(UpdatePackageStore.load(tempDir).available);
	}

	@Test
	void theScheduleDecidesWhenTheAutomaticCheckRuns() throws Exception {
		File install = install("20250101");
		int port = server(offer("20250101", 0), 0);
		// user.home points at tmp, so the program reads its preferences from tmp/.modeller.
		new File(tmp, ".modeller").mkdirs();
		write(new File(tmp, ".modeller/preferences.properties"), "auto_update=Daily\n");
		// The first start follows a check made 0 days ago, so the daily schedule skips it. After a
		// check made 2 days ago, it runs.
		String out = driver(install, port, "checked=0", "start", "checked=2", "start");
		assertTrue(out.contains("text: You are running the latest hotfix build. No need to update."), out);
		// This counts ".jsp" requests in the server log. The limit -1 keeps a match at the very
		// end counted. One request means only the second start checked.
		assertEquals(1, read(tmp, "server.log").split("\\.jsp", -1).length - 1);
		// The successful check rewrote lastChecking to a time within the last minute.
		String checked = read(install, "resources/update.properties").replaceAll("(?s).*lastChecking=(\\d+).*", "$1");
		assertTrue(Long.parseLong(checked) > System.currentTimeMillis() - 60000);
	}

	@Test
	void offersTheFallbackTwoWeeksAfterTheLastSuccessfulCheck() throws Exception {
		File install = install("20250101");
		// This is the port of a socket that is already closed, so the connection fails.
		ServerSocket closed = new ServerSocket(0);
		int port = closed.getLocalPort();
		closed.close();
		// Fifteen days is more than two weeks, so the fallback is offered. "Close" is answered to
		// the questions.
		String out = driver(install, port, "checked=15", "answer=Close", "start");
		assertTrue(out.contains("text: Connection failed."), out);
	}

	@Test
	void cancelStopsADownload() throws Exception {
		File install = install("20250101");
		// 4 << 20 gives 4 MiB of random padding, which does not compress. The download is then
		// still running when Cancel is clicked. The last argument, 256 << 10, is 262,144.
		int port = server(offer("20250601", 4 << 20), 256 << 10);
		final UpdateRunResult[] result = new UpdateRunResult[1];
		Thread run = new Thread(() -> result[0] = new UpdateInstaller("http://127.0.0.1:" + port + "/", install,
				new File(install, "bin/VP_Suite_Update"), true, false, true).run(null));
		run.start();
		final AbstractButton[] cancel = new AbstractButton[1];
		// This polls for up to 100 × 100 ms, that is 10 seconds.
		for (int i = 0; i < 100 && cancel[0] == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof ProgressDialog && w.isShowing())
						cancel[0] = button((ProgressDialog) w, "Cancel");
			});
		}
		// Cancel is clicked on the event thread while the run waits in its own thread.
		SwingUtilities.invokeAndWait(() -> cancel[0].doClick());
		run.join(10000);
		assertTrue(result[0].isCanceled());
		// A cancelled download leaves no package behind and installs nothing.
		assertFalse(new File(install, UpdateManager.tempPath + "/20250601.zip").exists());
		assertFalse(new File(install, "lib/feature.txt").exists());
	}

	static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			if (child instanceof Container && button((Container) child, text) != null)
				return button((Container) child, text);
		}
		return null;
	}

	/** An installation of the build, with its update launcher, as the update code finds it. */
	File install(String build) throws IOException {
		// Every installation is made at tmp/install.
		File install = new File(tmp, "install");
		new File(install, "bin").mkdirs();
		new File(install, "resources").mkdirs();
		File launcher = new File(install, "bin/VP_Suite_Update");
		launcher.createNewFile();
		launcher.setExecutable(true);
		// Backslashes are doubled because the file is read as a properties file, where a backslash
		// escapes.
		write(new File(install, "resources/.vpsuite_installation.properties"), "suite="
				+ install.getAbsolutePath().replace("\\", "\\\\") + "\n");
		write(new File(install, "resources/vpproductinstallation.xml"), "<productinfo version=\"1.0\" build=\""
				+ build + "\"/>");
		return install;
	}

	/** The stand-in's folder offering the build, with a package of the given padding. */
	File offer(String build, int padding) throws IOException {
		// Every offer uses tmp/server, and the package is named after the build.
		File folder = new File(tmp, "server");
		new File(folder, "resources").mkdirs();
		new File(folder, "update").mkdirs();
		write(new File(folder, "resources/vpupdateinfo.xml"), "<productinfo version=\"2.0\" build=\"" + build
				+ "\"/>");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "update/" + build + ".zip")));
		zip.putNextEntry(new ZipEntry("lib/feature.txt"));
		zip.write("new".getBytes(StandardCharsets.UTF_8));
		byte[] noise = new byte[padding];
		// The fixed seed makes the padding the same on every run.
		new Random(1).nextBytes(noise);
		zip.putNextEntry(new ZipEntry("lib/padding.bin"));
		zip.write(noise);
		zip.close();
		return folder;
	}

	/** Starts the stand-in on the folder and returns its port. */
	int server(File folder, long rate) throws Exception {
		File log = new File(tmp, "server.log");
		processes.add(new ProcessBuilder(java(), "stubs/src/UpdateServer.java", folder.getPath(), "0",
				String.valueOf(rate)).redirectErrorStream(true).redirectOutput(log).start());
		for (int i = 0; i < 300; i++) {
			String text = log.exists() ? read(tmp, "server.log") : "";
			if (text.contains("listening on port "))
				return Integer.parseInt(text.replaceAll("(?s).*listening on port (\\d+).*", "$1"));
			Thread.sleep(100);
		}
		throw new IllegalStateException("the update server stand-in did not start");
	}

	/** Runs UpdateDriver in the installation's bin folder with the proxy setting; returns its output. */
	String driver(File install, int proxyPort, String... actions) throws Exception {
		List command = new ArrayList();
		command.add(java());
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add("-Duser.home=" + tmp.getAbsolutePath());
		command.add("-Dhttp.proxyHost=127.0.0.1");
		command.add("-Dhttp.proxyPort=" + proxyPort);
		command.add(UpdateDriver.class.getName());
		for (String a : actions)
			command.add(a);
		File out = new File(tmp, "driver.log");
		// The driver runs in bin because the update code finds the installation from there.
		Process p = new ProcessBuilder(command).directory(new File(install, "bin")).redirectErrorStream(true)
				.redirectOutput(out).start();
		processes.add(p);
		// 90 seconds is longer than the driver's 60-second wait for each check.
		assertTrue(p.waitFor(90, TimeUnit.SECONDS), "driver timed out");
		return read(tmp, "driver.log");
	}

	static String java() {
		// This uses the same Java runtime that runs the tests.
		return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	}

	static String read(File dir, String name) throws IOException {
		return Files.readString(new File(dir, name).toPath());
	}

	static void write(File file, String text) throws IOException {
		Files.writeString(file.toPath(), text);
	}
}

/*
 * Drives the automatic update check and install for an installed suite. promptInstall and
 * launchCheck first find and validate the suite directory, which comes from installation
 * properties or from updater launchers near the working directory. promptInstall offers an update
 * already saved in a temporary folder. launchCheck reads the schedule from update.properties and,
 * when a check is due, starts a background thread. runCheckLoop builds a status panel, runs the
 * updater through runUpdateCheck, turns its outcome into a message, a retry panel or an install,
 * and then saves the schedule.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class UpdateManager {

	/**
	 * Folder, relative to the suite directory, where a downloaded update waits; promptInstall
	 * returns false when it is absent.
	 */
	final static String tempPath = "resources" + File.separator
			+ "com.vp.autoupdate.temp";

	/**
	 * Returns true only when the user picks Yes and the install reports success. An invalid suite,
	 * a missing temp folder, no pending package, No, closing the dialog or any exception all give
	 * false. Clear updates empties the temp folder and also returns false.
	 */
	public static boolean promptInstall(String updateSite, Component owner,
			boolean showConsole) {
		SuiteStatus result = validateSuite();
		if (!result.valid)
			return false;
		File sdeDir = result.dir;

		try {
			File tempDir = new File(sdeDir, tempPath);

			if (!tempDir.exists())
				return false;

			PendingUpdate pending = UpdatePackageStore.load(tempDir);

			if (!pending.available)
				return false;

			int option = DialogUtil
					.showOptionDialog(
							owner,
							"We have finished downloading the latest updates. Do you want to install the updates now?",
							"Automatic Update", 1,
							3, null, new Object[] {
									"Yes", "No", "Clear updates" }, new Integer(
									0));

			if (option == 0) {
				File launcher = findLauncher(sdeDir);
				UpdateInstaller ui = new UpdateInstaller(updateSite, sdeDir,
						launcher, true, showConsole, true);

				// A stored package file is applied directly when present; otherwise the updater
				// runs again with no progress reporter.
				if (pending.file.exists())
					return ui.applyPackage(pending.file).isSuccessful();

				return ui.run((ProgressReporter) null).isSuccessful();
			} else if (option == 2) {
				UpdatePackageStore.clear(tempDir);
			}
		} catch (Exception e) {
			Logger.error(e);
		}

		return false;
	}

	public static void startCheck(final String updateSite,
			final UpdateCallback check) {
		launchCheck(updateSite, check, (JPanel) null);
	}

	/**
	 * The program's start: offers the update downloaded before, then runs the check on its schedule.
	 */
	public static void startAutomaticCheck(Component owner) {
		promptInstall(null, owner, false);
		startCheck(null, new UpdateCallback(owner, false));
	}

	static void launchCheck(final String updateSite,
			final UpdateCallback updateCallback, JPanel existingPanel) {

		// Returns quietly when the suite is invalid or no check is due; otherwise the work runs on
		// a new thread, so the caller returns at once.
		SuiteStatus result = validateSuite();
		if (!result.valid)
			return;
		File sdeDir = result.dir;

		UpdateSchedule schedule = loadUpdateSchedule(sdeDir);
		if (!schedule.checkDue)
			return;

		Thread t = new Thread(new UpdateCheckTask(updateSite, sdeDir,
				updateCallback, schedule, existingPanel));
		t.start();
	}

	/**
	 * Runs one or more check rounds on the calling thread and shows their progress in a panel. A
	 * round repeats only when handleConnectionFailure returns true; every other outcome ends the
	 * loop, and the schedule is then saved. existingPanel lets a retry reuse the panel already on
	 * screen instead of opening a second one.
	 */
	static void runCheckLoop(String updateSite, File sdeDir,
			UpdateCallback updateCallback, UpdateSchedule schedule,
			JPanel existingPanel) {
		boolean repeat = true;

		while (repeat) {
			repeat = false;

			JLabel label = new JLabel(Messages.getInstance().getText("Checking..."));

			final JProgressBar progressBar = new JProgressBar();
			progressBar.setStringPainted(true);

			final JButton pauseButton = new JButton(Messages.getInstance().getText("Pause"));

			Component stretch = Box.createGlue();

			JPanel panel;
			boolean showDialog;

			if (existingPanel == null) {
				panel = new JPanel();
				// later rounds reuse the panel that is already shown
				existingPanel = panel;
				showDialog = true;
			} else {
				existingPanel.removeAll();
				panel = existingPanel;
				showDialog = false;
			}

			GridBagLayout layout = new GridBagLayout();
			panel.setLayout(layout);
			// One constraints object is changed step by step and applied to each component;
			// GridBagLayout copies it in setConstraints, so each step sets only what differs from
			// the component before. The label gets its own row, the progress bar stretches to the
			// left of the pause button, and the glue, with weighty 1, takes any spare height.
			GridBagConstraints c = new GridBagConstraints();

			c.insets.right = 5;
			c.anchor = GridBagConstraints.WEST;
			c.gridwidth = GridBagConstraints.REMAINDER;
			layout.setConstraints(pauseButton, c);

			c.insets.left = 10;
			c.weightx = 1.0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.gridwidth = 1;
			layout.setConstraints(progressBar, c);

			c.insets.left = 5;
			c.fill = GridBagConstraints.NONE;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.insets.top = 10;
			layout.setConstraints(label, c);

			c.weighty = 1.0;
			layout.setConstraints(stretch, c);

			panel.add(label);
			panel.add(progressBar);
			panel.add(pauseButton);
			panel.add(stretch);

			ProgressReporter reporter = new ProgressReporter(updateCallback
					.getOwner(), label, progressBar, pauseButton);
			progressBar.setVisible(false);
			pauseButton.setVisible(false);

			// A new panel is handed to the callback to be shown; a reused panel is already
			// visible, so it is only revalidated and repainted.
			if (showDialog) {
				updateCallback.showPanel(UpdateApplier.getIcon(), Messages.getInstance().getText(
						"Automatic Update"), panel);
			} else {
				panel.validate();
				panel.doLayout();
				panel.repaint();
			}

			CheckResult result = runUpdateCheck(updateSite, sdeDir,
					updateCallback, reporter);

			if (result == CheckResult.DOWNLOADED) {
				label.setText(Messages.getInstance().getText(
						"Finished to download update file."));
				progressBar.setVisible(false);
				pauseButton.setVisible(false);

				File launcher = findLauncher(sdeDir);

				UpdateInstaller ui = new UpdateInstaller(updateSite, sdeDir,
						launcher, true, updateCallback.isShowConsole(), true);

				UpdateApplier ua = new UpdateApplier(updateSite, sdeDir,
						schedule, updateCallback, ui);

				// The applier's result decides whether the label also asks for the product to be
				// restarted.
				boolean relaunch = ua.apply();
				if (relaunch)
					label.setText(Messages.getInstance().formatText(
							"Finished to download update file."
									+ " Restart {0} is required.",
							AppInfo.getProductName()));
			} else if (result == CheckResult.UP_TO_DATE) {
				label.setText(Messages
						.getInstance()
						.getText(
								"You are running the latest hotfix build. No need to update."));
				// This method itself marks a check as done only for the up-to-date and canceled
				// outcomes.
				schedule.markChecked();
			} else if (result == CheckResult.CANCELED) {
				label.setText(Messages.getInstance().getText(
						"Upgrading to new version is canceled"));
				schedule.markChecked();
			} else if (result == CheckResult.CONNECTION_FAILED) {
				// Whether another round runs is up to the handler, which can return true only from
				// its fallback-panel path.
				repeat = handleConnectionFailure(panel, label, sdeDir,
						schedule, updateSite, updateCallback);
			} else if (result == CheckResult.NO_EXECUTE_PERMISSION
					|| result == CheckResult.NO_WRITE_PERMISSION) {

                // Before reporting a permission problem, the code asks the server whether a newer
                // build exists. Any failure leaves the flag false and falls through to the plain
                // message, such as no network, a null server address or null product info.
                boolean newVersionFound = false;
                try
                {
                    String updateurl = fetchServerAddress(sdeDir);
                    ProductInfo2 productInfo = fetchProductInfo(updateurl);

                    if (AppInfo.build.compareTo(productInfo.build) < 0)
                        newVersionFound = true;
                }
                catch (Exception e)
                {
                    Logger.warn("Cannot request servers from Internet");
                    Logger.error(e);
                }

                if (newVersionFound)
                {
                    ErrorPanel errorPanel = new ErrorPanel(updateCallback);
                    Component component = errorPanel.getComponent();
                    panel.removeAll();
                    panel.setLayout(new BorderLayout());
                    panel.add(component, BorderLayout.CENTER);
                    panel.validate();
                    // repeat is still false here, so continue leaves the loop with the error panel
                    // in place and still reaches schedule.save().
                    continue;
                }

				// The message names the launcher for missing execute permission and the suite
				// directory for missing write permission, matching what runUpdateCheck tested.
				if (result == CheckResult.NO_EXECUTE_PERMISSION) {
					File launcher = findLauncher(sdeDir);
					label.setText(Messages.getInstance().formatText(
							"You have no execute permission on {0}.",
							launcher.getAbsolutePath()));
				} else {
					label.setText(Messages.getInstance().formatText(
							"You have no write permission on {0}.",
							sdeDir.getAbsolutePath()));
				}
			}
		}

		schedule.save();
	}

	/**
	 * Chooses between a retry panel and the fallback panel after a failed connection, using a
	 * 14-day limit (1,209,600,000 ms). The fallback appears only when the recorded failure is
	 * older than the limit and, if a successful check is stored, that check is older too. Example:
	 * a last success 20 days ago and a failure 15 days ago give the fallback; a failure 3 days ago
	 * gives the retry panel and false.
	 */
	private static boolean handleConnectionFailure(JPanel panel, JLabel label,
			File sdeDir, UpdateSchedule schedule, String updateSite,
			UpdateCallback updateCallback) {

		if (schedule.lastPromptFailed <= 0)
			schedule.markPromptFailed();

		if (schedule.lastChecking > 0) {
			long twoWeeks = (long) 1000 * 60 * 60 * 24 * 14;
			long currentTimestamp = schedule.currentTime;
			long t1 = currentTimestamp - schedule.lastChecking;
			boolean tooLongSinceLastSuccess = (t1 > twoWeeks);
			long t2 = currentTimestamp - schedule.lastPromptFailed;
			boolean tooLongSinceFirstFailure = (t2 > twoWeeks);

			if (tooLongSinceLastSuccess && tooLongSinceFirstFailure) {
				schedule.markPromptFailed();
				label.setText(Messages.getInstance().getText("Connection failed."));
				return FallbackPanel.show(panel, true, sdeDir);
			}

		} else if (schedule.lastPromptFailed > 0) {
			long twoWeeks = (long) 1000 * 60 * 60 * 24 * 14;
			long t2 = schedule.currentTime - schedule.lastPromptFailed;
			boolean tooLongSinceFirstFailure = (t2 > twoWeeks);

			if (tooLongSinceFirstFailure) {
				schedule.markPromptFailed();
				label.setText(Messages.getInstance().getText("Connection failed."));
				return FallbackPanel.show(panel, true, sdeDir);
			}
		}

		// Otherwise the panel is replaced by a message and a Retry button whose RetryAction gets
		// this same panel, and returning false ends the current loop.
		panel.removeAll();

		JLabel message = new JLabel();
		message
				.setText(Messages
						.getInstance()
						.getText(
								"Failed to check update from the Internet. Please check the Internet connection and try again."));
		JButton retryButton = new JButton(Messages.getInstance().getText("Retry"));

		panel.setLayout(new VerticalLayout());
		panel.add(message);
		panel.add(retryButton);
		panel.validate();

		retryButton.addActionListener(new RetryAction(updateSite,
				updateCallback, panel));

		return false;
	}

	/**
	 * Reads the installed version from the local product XML, then asks the update page chosen by
	 * launcher name for that version's storage server. Returns the address attribute of the first
	 * server under the first storageserver element, or null when either element or the attribute
	 * is missing. I/O errors are thrown to the caller.
	 */
	public static String fetchServerAddress(File sdeDir) throws IOException {
		File productPropertiesFile = new File(sdeDir, "resources"
				+ File.separator + "vpproductinstallation.xml");

		InputStream productPropertiesStream = new FileInputStream(
				productPropertiesFile);
		ProductInfo2 productProperites;

		try {
			productProperites = parseProductInfo(productPropertiesStream);
		} finally {
			productPropertiesStream.close();
		}

		/*
		 * Ask the product update page for the storage server address
		 */

		StringBuffer requestUrl = new StringBuffer(64);
		File launcherFile = findLauncher(sdeDir);
		String host = getProductUrl(launcherFile);
		requestUrl.append(host);
		requestUrl.append("?version=");
		requestUrl.append(productProperites.version);
		String urlString = requestUrl.toString();

		URL url = new URL(urlString.toString());
		URLConnection connection = url.openConnection();

		HttpConfigurator.configure(connection);

		connection.connect();

		InputStream input = connection.getInputStream();

		try {
			XmlNode storageServerNode = new XmlReader().read(input).getRoot()
					.getChild("storageserver", 0);
			if (storageServerNode == null)
				return null;

			XmlNode serverNode = storageServerNode.getChild("server", 0);
			if (serverNode == null)
				return null;

			String serverAddress = serverNode.getAttribute("address", (String) null);
			if (serverAddress == null)
				return null;

			return serverAddress;

		} finally {
			input.close();
		}
	}

	public static ProductInfo2 fetchProductInfo(String updateSite)
			throws IOException {
		// A null or empty site leaves only the resource path, as joinUrl returns the addition
		// unchanged.
		URL url = new URL(joinUrl(updateSite, "/resources/vpupdateinfo.xml"));
		URLConnection con = url.openConnection();

		HttpConfigurator.configure(con);

		con.connect();

		InputStream source = con.getInputStream();
		try {
			return parseProductInfo(source);
		} finally {
			source.close();
		}
	}

	/**
	 * Returns null when the root has no productinfo child; either attribute may be null when
	 * absent.
	 */
	public static ProductInfo2 parseProductInfo(InputStream source) {
		XmlNode productElement = new XmlReader().read(source).getRoot()
				.getChild("productinfo", 0);

		if (productElement == null) {
			return null;
		}

		String build = productElement.getAttribute("build", (String) null);
		String version = productElement.getAttribute("version", (String) null);

		// A version equal to that literal ${...} token is reported as 1.1.
		if ("${bpvadeploy-version}".equals(version)) {
			version = "1.1";
		}

		return new ProductInfo2(version, build);
	}

	/**
	 * Joins the two parts with one slash at the seam when each side has at most one there. For
	 * example, base with /res/x, or base/ with res/x, both give base/res/x. A null or empty side
	 * returns the other part unchanged.
	 */
	public static final String joinUrl(String baseUrl, String addition) {

		if (baseUrl == null || baseUrl.length() == 0) {
			return addition;
		}

		if (addition == null || addition.length() == 0) {
			return baseUrl;
		}

		final char SLASH = '/';
		int baseUrlLen = baseUrl.length();

		if (baseUrl.charAt(baseUrlLen - 1) != SLASH) {
			baseUrl += SLASH;
		}

		if (addition.charAt(0) == SLASH) {
			addition = addition.substring(1);
		}

		return baseUrl + addition;
	}

	/**
	 * Candidates are relative to the working directory and tried in order. The first folder
	 * holding the installation properties file wins, and its non-empty suite property is the
	 * answer; a found file without that value gives null. With no file at all, any updater
	 * launcher in the working directory means the suite is the parent directory; otherwise the
	 * result is null.
	 */
	private static File findSuiteDir() {
		File file = null;

		final Collection candidates = new ArrayList();
		candidates.add(".." + File.separator + "resources");
		candidates.add(".." + File.separator + "resources"
				+ File.separator + "vpuml");
		candidates.add(".." + File.separator + "resources"
				+ File.separator + "bpva");
		candidates.add(".." + File.separator + "resources"
				+ File.separator + "dbva");
		candidates.add(".." + File.separator + "resources"
				+ File.separator + "elaborview");
		candidates.add(".." + File.separator + "resources"
				+ File.separator + "bpvawf");
		candidates.add(".." + File.separator + "bin");
		candidates.add(".." + File.separator + "bin" + File.separator
				+ "vpuml");
		candidates.add(".." + File.separator + "bin" + File.separator
				+ "bpva");
		candidates.add(".." + File.separator + "bin" + File.separator
				+ "dbva");
		candidates.add(".." + File.separator + "bin" + File.separator
				+ "elaborview");
		candidates.add(".." + File.separator + "bin" + File.separator
				+ "bpvawf");
		candidates.add("sde");
		candidates.add(".." + File.separator + "bin" + File.separator
				+ "sde");
		candidates.add(".." + File.separator + "sde");
		candidates.add("");

		String[] testItems = new String[candidates.size()];
		candidates.toArray(testItems);

		for (int i = 0; i < testItems.length; i++) {
			File f = new File(testItems[i], ".vpsuite_installation.properties");

			if (f.exists()) {
				file = f;
				break;
			}
		}

		String suiteValue = null;

		if (file != null) {
			try {
				// A failing getCanonicalPath is ignored, since the path feeds only this log line.
				Logger.info("Installation properties: " + file.getCanonicalPath());
			} catch (Exception e) {
			}

			Properties props = loadProperties(file);
			if (props != null) {
				suiteValue = props.getProperty("suite");

				if (suiteValue != null && suiteValue.length() > 0) {
					return new File(suiteValue);
				}
			}

		} else {
			if (new File("VP Suite Update.exe").exists()
					|| new File("VP_Suite_Update").exists()
					|| new File("VP Suite Update.app").exists()
					|| new File("VP_Suite_Update.app").exists()
					|| new File("VP-UML Update.exe").exists()
					|| new File("VP-UML_Update").exists()
					|| new File("VP-UML Update.app").exists()
					|| new File("VP-UML_Update.app").exists()
					|| new File("VP Viewer Update.exe").exists()
					|| new File("VP_Viewer_Update").exists()
					|| new File("VP Viewer Update.app").exists()
					|| new File("VP_Viewer_Update.app").exists()
					|| new File("AG Update.exe").exists()
					|| new File("AG_Update").exists()
					|| new File("AG Update.app").exists()
					|| new File("AG_Update.app").exists()
					|| new File("Logizian Update.exe").exists()
					|| new File("Logizian_Update").exists()
					|| new File("Logizian Update.app").exists()
					|| new File("Logizian_Update.app").exists()
					|| new File("BPVA Update.exe").exists()
					|| new File("BPVA_Update").exists()
					|| new File("BPVA Update.app").exists()
					|| new File("BPVA_Update.app").exists()
					|| new File("ElaborView Update.exe").exists()
					|| new File("ElaborView_Update").exists()
					|| new File("ElaborView Update.app").exists()
					|| new File("ElaborView_Update.app").exists()
					|| new File("BP-VA for Workflowmatic Update.exe").exists()
					|| new File("BP-VA_for_Workflowmatic_Update").exists()
					|| new File("BP-VA for Workflowmatic Update.app").exists()
					|| new File("BP-VA_for_Workflowmatic_Update.app").exists()) {
				return new File("..");
			}

			Logger.warn("Installation properties not found");
		}

		return null;
	}

	/**
	 * Returns the loaded properties, or null after logging when the file cannot be opened or
	 * parsed; the stream is closed either way.
	 */
	static Properties loadProperties(File file) {
		try {
			InputStream stream = new FileInputStream(file);
			try {
				Properties props = new Properties();
				props.load(stream);
				return props;
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			Logger.error(e);
		}

		return null;
	}

	/**
	 * Writes props with an empty comment header; errors are logged and not thrown, so callers are
	 * not told whether the write succeeded.
	 */
	static void saveProperties(Properties props, File file) {
		try {
			OutputStream stream = new FileOutputStream(file);
			try {
				props.store(stream, "");
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Checks in order that a suite directory is found, that it exists, that its bin folder is
	 * writable when present, and that an updater launcher exists. The directory is returned even
	 * with an invalid status once it is known.
	 */
	private static SuiteStatus validateSuite() {
		File sdeDir = findSuiteDir();

		if (sdeDir == null) {
			Logger.warn("Suite dir not found");
			return new SuiteStatus(false, null);
		}

		if (!sdeDir.exists()) {
			Logger.warn("Suite \"" + sdeDir + "\" not found");
			return new SuiteStatus(false, null);
		}

		File bin = new File(sdeDir, "bin");
		if (bin.exists() && !bin.canWrite()) {
			Logger.warn("No write permission on Suite \"" + sdeDir + File.separator
					+ "bin" + "\"");
			return new SuiteStatus(false, sdeDir);
		}

		File launcher = findLauncher(sdeDir);
		if (!launcher.exists()) {
			Logger.warn("Update \"" + launcher + "\" not found");
			return new SuiteStatus(false, sdeDir);
		}

		return new SuiteStatus(true, sdeDir);
	}

	/**
	 * Missing or unparsable times stay -1. A check is off when now is at or after the last check
	 * but before the next. Example: mode 2 with a check yesterday at noon, and now this morning,
	 * gives next as today at noon, so no check is due. A first run with a mode from 1 to 4 sets
	 * next to now, so a check is due. A clock behind the last check always allows a check.
	 */
	private static UpdateSchedule loadUpdateSchedule(File sdeDir) {
		File updatePropertiesFile = new File(sdeDir, "resources"
				+ File.separator + "update.properties");

		long lastChecking = -1;
		long lastPromptFailed = -1;

		if (updatePropertiesFile.exists()) {
			Properties props = loadProperties(updatePropertiesFile);

			if (props != null) {
				String value = props.getProperty("lastChecking");
				try {
					lastChecking = Long.parseLong(value);
				} catch (Exception e) {
				}

				value = props.getProperty("lastPromptFailed");
				try {
					lastPromptFailed = Long.parseLong(value);
				} catch (Exception e) {
				}
			}
		}

		long currentTimestamp = System.currentTimeMillis();

		// 0 = never, 1 = on every start, 2 = daily, 3 = weekly, 4 = monthly
		byte mode = Settings.getInstance().getOptions().getAutoUpdateMode();

		// A non-null auto_update preference overrides the stored mode when it names a known
		// schedule. The mode is written back to the settings even when the text is unknown and the
		// mode is unchanged.
		String s = Preferences.getInstance().getProperty("auto_update");
		if (s != null) {
			s = s.trim();

			if ("Daily".equals(s))
				mode = 2;
			else if ("Monthly".equals(s))
				mode = 4;
			else if ("Never".equals(s))
				mode = 0;
			else if ("On every start".equals(s))
				mode = 1;
			else if ("Weekly".equals(s))
				mode = 3;

			Settings.getInstance().getOptions().setAutoUpdateMode(mode);
		}

		long nextChecking;

		if (lastChecking <= 0) {
			if (mode != 0) {
				nextChecking = currentTimestamp;
			} else
				nextChecking = currentTimestamp + 100;

		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTime(new Date(lastChecking));

			// Calendar.add handles month ends, so a monthly check on 31 January rolls to the last
			// day of February. Unknown modes fall back to weekly. Mode 1 keeps next equal to the
			// last check, so a check is always due. Mode 0 puts next 100 ms ahead, which turns the
			// check off.
			switch (mode) {
			case 1:
				/* Start now */
				break;
			case 2:
				cal.add(Calendar.DAY_OF_YEAR, 1);
				break;
			case 3:
				cal.add(Calendar.WEEK_OF_YEAR, 1);
				break;
			case 4:
				cal.add(Calendar.MONTH, 1);
				break;
			case 0:
				cal.setTime(new Date(currentTimestamp + 100));
				break;
			default:
				cal.add(Calendar.WEEK_OF_YEAR, 1);
				break;
			}

			nextChecking = cal.getTimeInMillis();
		}

		boolean enabled = true;

		if (nextChecking > 0) {
			if (currentTimestamp < nextChecking
					&& currentTimestamp >= lastChecking) {
				enabled = false;
			}
		}

		return new UpdateSchedule(enabled, nextChecking, currentTimestamp,
				lastChecking, lastPromptFailed, updatePropertiesFile,
				"lastChecking", "lastPromptFailed");
	}

	/**
	 * Write permission on the suite is tested before anything runs. After the run, missing execute
	 * permission wins over every other flag, then downloaded, canceled and connection failure are
	 * tried in that order, and anything else counts as up to date.
	 */
	private static CheckResult runUpdateCheck(String updateSite, File sdeDir,
			UpdateCallback updateCallback, ProgressReporter reporter) {
		if (!FileAccessChecker.isWritable(sdeDir)) {
			return CheckResult.NO_WRITE_PERMISSION;
		}

		File launcher = findLauncher(sdeDir);

		// The first and third boolean flags are false here, while the install paths in this class
		// pass true for them.
		UpdateInstaller ui = new UpdateInstaller(updateSite, sdeDir, launcher,
				false, updateCallback.isShowConsole(), false);

		UpdateRunResult result = ui.run(reporter);
		Logger.info(">>>> check.executeUpdate: " + result + ", " + result.isDownloaded() + ", "
				+ result.isConnectionFailed() + ", " + result.isCanceled());

		if (!result.hasExecutePermission())
			return CheckResult.NO_EXECUTE_PERMISSION;

		if (result.isDownloaded())
			return CheckResult.DOWNLOADED;
		else if (result.isCanceled())
			return CheckResult.CANCELED;
		else if (result.isConnectionFailed())
			return CheckResult.CONNECTION_FAILED;
		else
			return CheckResult.UP_TO_DATE;
	}

	/**
	 * Tries each product name in order under launcher and then bin. Windows adds .exe, and Linux
	 * swaps spaces for underscores and adds no suffix. Other systems look inside the .app bundle's
	 * stub, trying the spaced name and then the underscored one. The first existing file wins; if
	 * none exists, the last path tried is returned, and validateSuite tests exists() on it.
	 */
	private static File findLauncher(File sdeDir) {
		String[] bases = { "VP Suite Update", "VP-UML Update",
				"VP Viewer Update", "AG Update", "Logizian Update",
				"BPVA Update", "ElaborView Update",
				"BP-VA for Workflowmatic Update" };

		Boolean useUnderscore;
		String suffix;

		if (PlatformCheck.isWindows()) {
			useUnderscore = false;
			suffix = ".exe";
		} else if (PlatformCheck.isLinux()) {
			useUnderscore = true;
			suffix = "";
		} else {
			useUnderscore = null;
			suffix = ".app" + File.separator + "Contents" + File.separator
					+ "MacOS" + File.separator + "JavaApplicationStub";
		}

		File last = null;

		for (int i = 0; i < bases.length; i++) {
			String base = bases[i];

			if (useUnderscore != null && useUnderscore.booleanValue()) {
				base = base.replaceAll(" ", "_");
			}

			String leaf1 = base + suffix;
			last = new File(sdeDir, "launcher" + File.separator + leaf1);
			if (last.exists()) {
				break;
			}

			last = new File(sdeDir, "bin" + File.separator + leaf1);
			if (last.exists()) {
				break;
			}

			if (useUnderscore == null) {
				String leaf2 = bases[i].replaceAll(" ", "_") + suffix;
				last = new File(sdeDir, "launcher" + File.separator + leaf2);

				if (last.exists()) {
					break;
				}

				last = new File(sdeDir, "bin" + File.separator + leaf2);
				if (last.exists()) {
					break;
				}
			}
		}

		return last;
	}

	/**
	 * The first matching name prefix picks the page; a null launcher or a name matching none falls
	 * back to the default page.
	 */
	private static String getProductUrl(File launcherFile) {
		if (launcherFile != null) {
			if (launcherFile.getName().startsWith("VP-UML")
					|| launcherFile.getName().startsWith("VP Viewer")
					|| launcherFile.getName().startsWith("VP_Viewer")) {
				return "http://www.vendor.example/download/productupdate/vpuml.jsp";
			} else if (launcherFile.getName().startsWith("AG")) {
				return "http://www.vendor.example/download/productupdate/ag.jsp";
			} else if (launcherFile.getName().startsWith("BP-VA")
					&& launcherFile.getName().indexOf("Workflowmatic") > -1) {
				return "http://www.partner.example/bpvawf/update.jsp";
			} else if (launcherFile.getName().startsWith("Logizian")
					|| launcherFile.getName().startsWith("BPVA")) {
				return "http://www.vendor.example/download/productupdate/bpva.jsp";
			} else if (launcherFile.getName().startsWith("ElaborView")) {
				return "http://www.vendor.example/download/productupdate/elaborview.jsp";
			}
		}
		return "http://www.vendor.example/download/productupdate/vpsuite.jsp";
	}
}

package app.ui;

/**
 * Entry point; constructing a Launcher runs the program's start.
 */
public class Launcher {

	public static void main(String[] a) {
		new Launcher();
	}

	/**
	 * The start: initialisation, the preferred look and feel, the installed edition, the licence
	 * check (with the main window as its host), then the main window and the scheduled update check.
	 */
	public Launcher() {
		Initializer.init();
		try {
			LookAndFeelManager.applyPreferredLookAndFeel();
		} catch (javax.swing.UnsupportedLookAndFeelException e) {
			Logger.error(e);
		}
		Logger.info("Installed: " + ProductConfig.productCode + " " + ProductConfig.releaseVersion
				+ (ProductConfig.editionCode == -1 ? ", no edition chosen yet" : ", " + ProductConfig.fullName));
		MainWindow window = new MainWindow();
		checkLicense(window);
		window.setVisible(true);
		UpdateManager.startAutomaticCheck(window);
	}

	/**
	 * The licence check with the main window as its host; editing follows what it finds.
	 */
	static void checkLicense(MainWindow window) {
		LicenseManager licenseManager = new LicenseManager(window);
		licenseManager.checkLicense(null);
		// The free editions' licences, which the program makes from the edition file alone (Viewer,
		// and the process product's Workflowmatic), cover viewing only.
		boolean keyless = AppInfo.editionCode == 1 || (AppInfo.productKind == 'p' && AppInfo.editionCode == 4);
		AppConfig.setLicensed(licenseManager.isLicensed() && !keyless);
		// An evaluation started by the check chose the edition: the window names it.
		AppInfo.fullName = ProductConfig.fullName;
		window.setTitle(AppInfo.fullName);
	}
}

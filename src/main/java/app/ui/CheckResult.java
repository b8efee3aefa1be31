package app.ui;

/**
 * The outcome of one update check run by UpdateManager.
 */
public enum CheckResult {
	UP_TO_DATE, DOWNLOADED, CANCELED, CONNECTION_FAILED, NO_EXECUTE_PERMISSION, NO_WRITE_PERMISSION
}

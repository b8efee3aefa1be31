package app.ui;

/**
 * What one run of the UpdateInstaller came to.
 */
public class UpdateRunResult {

	private final boolean executePermission;

	private final boolean downloaded;

	private final boolean canceled;

	private final boolean connectionFailed;

	private final boolean successful;

	/**
	 * All five flags are positional booleans in field order, so swapping two arguments still
	 * compiles but reports the wrong outcome.
	 */
	public UpdateRunResult(boolean executePermission, boolean downloaded,
			boolean canceled, boolean connectionFailed, boolean successful) {
		this.executePermission = executePermission;
		this.downloaded = downloaded;
		this.canceled = canceled;
		this.connectionFailed = connectionFailed;
		this.successful = successful;
	}

	public boolean hasExecutePermission() {
		return executePermission;
	}

	public boolean isDownloaded() {
		return downloaded;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public boolean isConnectionFailed() {
		return connectionFailed;
	}

	public boolean isSuccessful() {
		return successful;
	}

	/**
	 * Lists every flag by name, for logs.
	 */
	public String toString() {
		return "UpdateRunResult[executePermission=" + executePermission
				+ ", downloaded=" + downloaded + ", canceled=" + canceled
				+ ", connectionFailed=" + connectionFailed + ", successful="
				+ successful + "]";
	}
}

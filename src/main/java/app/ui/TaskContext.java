package app.ui;

/**
 * What a running download reports to and asks: its message, its progress, and whether the user
 * has canceled it.
 */
public interface TaskContext {

	public abstract void setMessage(String message);

	/**
	 * @param total
	 *            the number of bytes in all, or -1 when not known.
	 */
	public abstract void setProgress(long done, long total);

	/**
	 * Polled by the running download; true asks it to stop.
	 */
	public abstract boolean isCanceled();
}

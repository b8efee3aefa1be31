package app.ui;

/**
 * A progress value from 0 to 100 and the timer that moves it, if one runs.
 */
public class ProgressModel {

	/**
	 * Expected to lie from 0 to 100; nothing here enforces the range.
	 */
	public int value;

	public AbstractProgressTimer timer;
}

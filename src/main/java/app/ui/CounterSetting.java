/*
 * Option setting that stores an unchecked integer count, initially zero.
 */
package app.ui;

public class CounterSetting extends OptionSetting {
	private int count = 0;

	public void setCount(int d) {
		count = d;
	}

	public int getCount() {
		return count;
	}
}

/*
 * Progress timer that lowers the owner's value by one on each step and repaints. On completion it
 * sets the value to 0, and on completion or release it sets the owner's timer to null.
 */
package app.ui;

import java.awt.Component;

class ReverseProgressTimer extends AbstractProgressTimer {
	public ReverseProgressTimer(ProgressModel owner_, Component c, int steps, long initialDelay, long period, Runnable... rs) {
		super(c, steps, initialDelay, period, rs);
		owner = owner_;
	}
	@Override
	protected void advance(Component c, int stepNumber, int numberOfSteps) {
		owner.value -= 1;
		c.repaint();
	}
	@Override
	public void complete(Component c, int stepNumber) {
		owner.value = 0;
		c.repaint();
		owner.timer = null;
	}
	@Override
	protected void release() {
		super.release();
		owner.timer = null;
	}
	final ProgressModel owner;
}

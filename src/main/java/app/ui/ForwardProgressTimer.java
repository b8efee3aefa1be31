/*
 * Progress timer that raises the owner's value by one on each step and repaints. On completion it
 * sets the value to 100, and on completion or release it sets the owner's timer to null so the
 * model no longer holds a running timer.
 */
package app.ui;

import java.awt.Component;

class ForwardProgressTimer extends AbstractProgressTimer {
	public ForwardProgressTimer(ProgressModel owner_, Component c, int steps, long initialDelay, long period, Runnable... rs) {
		super(c, steps, initialDelay, period, rs);
		owner = owner_;
	}
	@Override
	protected void advance(Component c, int stepNumber, int numberOfSteps) {
		owner.value += 1;
		c.repaint();
	}
	@Override
	public void complete(Component c, int stepNumber) {
		owner.value = 100;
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

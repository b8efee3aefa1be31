package app.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Steps an animation of a component on a Swing timer that starts once the subclass is made: after
 * the initial delay, advance is called once a period for the first steps, then complete for the
 * last one, then the given runnables run and the timer is released.
 */
public abstract class AbstractProgressTimer {

	private final Timer timer;

	private int stepNumber;

	protected AbstractProgressTimer(final Component c, final int steps,
			long initialDelay, long period, final Runnable... rs) {
		// The long delays are cast to int milliseconds.
		timer = new Timer((int) period, null);
		timer.setInitialDelay((int) initialDelay);
		timer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Steps count from 1. Example: steps 3 calls advance for 1 and 2, then complete
				// for 3. With steps 1 or less, the first tick completes.
				stepNumber++;
				if (stepNumber < steps) {
					advance(c, stepNumber, steps);
					return;
				}
				complete(c, stepNumber);
				for (int i = 0; i < rs.length; i++)
					rs[i].run();
				release();
			}
		});
		// Started later on the event thread; when made on that thread, the subclass constructor
		// has finished by then.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				timer.start();
			}
		});
	}

	protected abstract void advance(Component c, int stepNumber, int numberOfSteps);

	public abstract void complete(Component c, int stepNumber);

	/**
	 * Stops the timer.
	 */
	protected void release() {
		timer.stop();
	}
}

package app.ui;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shown when updates could not be checked for a long time: tells the user to update the
 * installation by hand, and waits for Retry or Close.
 */
public class FallbackPanel {

	/**
	 * Adds the advice and the buttons under what the panel shows, and waits on the calling
	 * thread for the answer.
	 * 
	 * @param retry
	 *            whether a Retry button is offered.
	 * @return whether the user asked to check again; false when the panel's dialog is closed.
	 */
	public static boolean show(final JPanel panel, boolean retry, File sdeDir) {
		// Capacity one: the first answer is kept. Later offers, from a second click or from the
		// panel hiding after Close, are dropped, because offer on a full queue returns false.
		final BlockingQueue answer = new ArrayBlockingQueue(1);

		JLabel advice = new JLabel(Messages.getInstance().formatText(
				"Updates could not be checked for more than two weeks."
						+ " Please download the latest version and install it into {0}.",
				sdeDir.getAbsolutePath()));
		JButton retryButton = new JButton(Messages.getInstance().getText("Retry"));
		JButton closeButton = new JButton(Messages.getInstance().getText("Close"));
		retryButton.setVisible(retry);

		retryButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				answer.offer(Boolean.TRUE);
			}
		});
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				answer.offer(Boolean.FALSE);
				Window window = SwingUtilities.getWindowAncestor(panel);
				if (window != null)
					window.dispose();
			}
		});
		// This covers a dialog closed without the buttons: once the panel stops showing, the
		// waiting thread gets false.
		panel.addHierarchyListener(new HierarchyListener() {
			public void hierarchyChanged(HierarchyEvent e) {
				if (!panel.isShowing())
					answer.offer(Boolean.FALSE);
			}
		});

		JPanel buttons = new JPanel();
		buttons.add(retryButton);
		buttons.add(closeButton);

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.WEST;
		panel.add(advice, c);
		panel.add(buttons, c);
		panel.validate();
		panel.repaint();

		// Returns at once rather than waiting on a panel that is not on screen.
		if (!panel.isShowing())
			return false;
		// take blocks the calling thread, so show must not run on the event thread, which has to
		// deliver the button clicks.
		try {
			return ((Boolean) answer.take()).booleanValue();
		} catch (InterruptedException e) {
			// Keeps the interrupt flag set for the caller and counts the interrupt as no retry.
			Thread.currentThread().interrupt();
			return false;
		}
	}
}

package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Runs the update check again in the panel that told of the failed one.
 */
public class RetryAction implements ActionListener {

	private final String updateSite;

	private final UpdateCallback callback;

	private final JPanel panel;

	public RetryAction(String updateSite, UpdateCallback callback, JPanel panel) {
		this.updateSite = updateSite;
		this.callback = callback;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// Starts a fresh check with the same site, callback and panel this action was built with.
		UpdateManager.launchCheck(updateSite, callback, panel);
	}
}

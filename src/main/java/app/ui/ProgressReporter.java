package app.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

/**
 * Shows the progress of an update check in its panel: the label, the progress bar and the Pause
 * button, which holds the download until pressed again. Closing the panel's dialog cancels the
 * download.
 */
public class ProgressReporter implements TaskContext {

	private final Component owner;

	private final JLabel label;

	private final JProgressBar progressBar;

	private final JButton pauseButton;

	private boolean paused;

	public ProgressReporter(Component owner, JLabel label,
			JProgressBar progressBar, JButton pauseButton) {
		this.owner = owner;
		this.label = label;
		this.progressBar = progressBar;
		this.pauseButton = pauseButton;
		// Each press flips the pause state and wakes a thread waiting in isCanceled.
		pauseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				togglePause();
			}
		});
	}

	public void setMessage(String message) {
		label.setText(message);
	}

	public void setProgress(long done, long total) {
		// The bar and the Pause button appear only once progress is first reported.
		progressBar.setVisible(true);
		pauseButton.setVisible(true);
		if (total > 0) {
			progressBar.setIndeterminate(false);
			// Example: 3072 done of 6144 gives 50. The product is a long, so it cannot overflow an
			// int.
			progressBar.setValue((int) (done * 100 / total));
			progressBar.setString(done / 1024 + " / " + total / 1024 + " KB");
		} else {
			// Without a known total, the bar runs indeterminate and shows the KB received.
			progressBar.setIndeterminate(true);
			progressBar.setString(done / 1024 + " KB");
		}
	}

	/**
	 * Waits while the download is paused; canceled once the panel is no longer shown.
	 */
	public synchronized boolean isCanceled() {
		// Blocks the download's thread while it is paused. The 200 ms wait rechecks that the panel
		// still shows, even if no toggle wakes it.
		while (paused && label.isShowing()) {
			try {
				wait(200);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the caller and treats the interruption as a
				// cancel.
				Thread.currentThread().interrupt();
				return true;
			}
		}
		// Once the panel's dialog is closed the label no longer shows, so the download stops.
		return !label.isShowing();
	}

	synchronized void togglePause() {
		paused = !paused;
		pauseButton.setText(Messages.getInstance().getText(
				paused ? "Resume" : "Pause"));
		// Wakes the thread waiting in isCanceled, so a resume takes effect at once.
		notifyAll();
	}

	/**
	 * Asks the user whether to download the newer product.
	 */
	public boolean confirmDownload(ProductInfo2 product) {
		int option = DialogUtil.showConfirmDialog(owner, Messages.getInstance()
				.formatText("Version {0} (build {1}) is available. Do you want to download it now?",
						product.version, product.build), Messages.getInstance()
				.getText("Automatic Update"), JOptionPane.YES_NO_OPTION);
		// Closing the question counts as No.
		return option == JOptionPane.YES_OPTION;
	}
}

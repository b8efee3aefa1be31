package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The modal dialog shown while a BackgroundTask2 runs: its message, a progress bar and a Cancel
 * button that cancels the task's worker when the worker can be canceled.
 */
public class ProgressDialog extends JDialog implements TaskContext {

	private final JLabel messageLabel = new JLabel(" ");

	private final JProgressBar progressBar = new JProgressBar(0, 100);

	private final BackgroundWorker worker;

	public ProgressDialog(Component owner, final BackgroundWorker worker) {
		// The owner may be a window, a component inside one, or null for no owner.
		super(owner instanceof Window ? (Window) owner : owner == null ? null
				: SwingUtilities.getWindowAncestor(owner),
				ModalityType.APPLICATION_MODAL);
		this.worker = worker;

		final JButton cancelButton = new JButton(Messages.getInstance().getText("Cancel"));
		// Stays disabled for a worker that cannot be canceled.
		cancelButton.setEnabled(worker.isCancellable());
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disabled at once, so a second click cannot cancel again.
				cancelButton.setEnabled(false);
				worker.cancel();
			}
		});
		// Closing the window does not hide it; it only cancels a worker that can be canceled.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (worker.isCancellable())
					worker.cancel();
			}
		});

		progressBar.setStringPainted(true);
		JPanel buttons = new JPanel();
		buttons.add(cancelButton);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		content.add(messageLabel, BorderLayout.NORTH);
		content.add(progressBar, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		setSize(400, 140);
		setLocationRelativeTo(getOwner());
	}

	public void setMessage(final String message) {
		// Called from the task's thread; invokeLater moves the change onto the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				messageLabel.setText(message);
			}
		});
	}

	public void setProgress(final long done, final long total) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// An unknown total (zero or less) gives a moving bar that shows only the bytes
				// done.
				progressBar.setIndeterminate(total <= 0);
				if (total > 0)
					progressBar.setValue((int) (done * 100 / total));
				// Sizes are shown in whole KB, rounded down: 1536 bytes shows as 1.
				progressBar.setString(total > 0 ? done / 1024 + " / " + total / 1024
						+ " KB" : done / 1024 + " KB");
			}
		});
	}

	public boolean isCanceled() {
		return worker.isCanceled();
	}
}

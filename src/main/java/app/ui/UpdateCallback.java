package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Where an update check shows itself: the window that owns its dialogs, whether the installer
 * also writes its steps to the console, and the dialog that holds the check's panel.
 */
public class UpdateCallback {

	private final Component owner;

	private final boolean showConsole;

	public UpdateCallback(Component owner, boolean showConsole) {
		this.owner = owner;
		this.showConsole = showConsole;
	}

	public Component getOwner() {
		return owner;
	}

	public boolean isShowConsole() {
		return showConsole;
	}

	/**
	 * Shows the panel in a dialog of its own, on the event thread, and returns once it is shown.
	 */
	public void showPanel(final Icon icon, final String title, final JPanel panel) {
		Runnable show = new Runnable() {
			public void run() {
				// Any other owner is replaced by its window ancestor; a null owner gives a dialog
				// without an owner.
				Window window = owner instanceof Window ? (Window) owner
						: owner == null ? null : SwingUtilities.getWindowAncestor(owner);
				JDialog dialog = new JDialog(window, title);
				// Only an ImageIcon supplies an image for the title bar; other icons are not used.
				if (icon instanceof ImageIcon)
					dialog.setIconImage(((ImageIcon) icon).getImage());
				panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
				dialog.getContentPane().add(panel, BorderLayout.CENTER);
				dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				dialog.setSize(480, 180);
				dialog.setLocationRelativeTo(window);
				dialog.setVisible(true);
			}
		};

		// On the event thread the dialog is shown directly, because invokeAndWait throws when
		// called from that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			show.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(show);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}

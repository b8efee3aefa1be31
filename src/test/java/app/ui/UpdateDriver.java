package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Runs the program's update parts in a JVM started in an installation's bin folder (the folder the
 * update code finds the installation from), for UpdateManagerTest. Arguments are done in order:
 * "start" makes the program start's call,
 * "checked=DAYS" records the last successful check DAYS ago, "answer=TEXT" sets the button clicked
 * in the dialogs that ask (default Yes). After each click or call it waits until the check it
 * started, if any, has ended.
 * Every text the update dialogs show is printed as "text: ...".
 */
public class UpdateDriver {

	/**
	 * The insertion order is kept, and each text is printed only once, in the order it first
	 * appeared.
	 */
	static final Set texts = new LinkedHashSet();

	/**
	 * These are the dialogs already seen in an earlier round. Answers go only to them.
	 */
	static final Set shown = new HashSet();

	static String answer = "Yes";

	public static void main(String[] args) throws Exception {
		final MainWindow[] window = new MainWindow[1];
		SwingUtilities.invokeAndWait(() -> {
			window[0] = new MainWindow();
			window[0].setVisible(true);
		});
		for (int i = 0; i < args.length; i++) {
			final String arg = args[i];
			if (arg.startsWith("answer=")) {
				answer = arg.substring(7);
			} else if (arg.startsWith("checked=")) {
				Properties props = new Properties();
				long days = Long.parseLong(arg.substring(8));
				// DAYS is turned into milliseconds. For example, checked=2 gives now minus
				// 172,800,000 ms.
				props.setProperty("lastChecking", String.valueOf(System.currentTimeMillis() - days * 86400000L));
				// The failed prompt time is set to the same moment as the last check.
				props.setProperty("lastPromptFailed", props.getProperty("lastChecking"));
				// This path is relative to the bin folder, which is the working folder of this
				// JVM.
				FileOutputStream out = new FileOutputStream(new File("../resources/update.properties"));
				props.store(out, "");
				out.close();
			} else {
				// The threads are taken in a snapshot before the action starts, so checkRunning
				// looks only at threads started after it.
				Set before = Thread.getAllStackTraces().keySet();
				Thread action = new Thread(() -> {
					UpdateManager.startAutomaticCheck(window[0]);
				});
				action.start();
				watch(before, action);
			}
		}
		// The window is still open, so the JVM is ended here explicitly.
		System.exit(0);
	}

	/**
	 * Records the texts of the update dialogs and answers their questions until no check runs.
	 */
	static void watch(Set before, Thread action) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		boolean last = false;
		while (!last) {
			// This is decided before the scan. The round after the check ends still scans once
			// more, so its last dialog is caught. The wait is capped at 60 seconds.
			last = !(action.isAlive() || checkRunning(before)) || System.currentTimeMillis() > end;
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w instanceof Dialog && "Automatic Update".equals(((Dialog) w).getTitle()))
						scan(w, !shown.add(w));
			});
			Thread.sleep(100);
		}
	}

	/**
	 * Prints the new texts; answers only in a dialog seen shown in an earlier round, as a dialog
	 * that asks takes no answer before it has finished showing.
	 */
	static void scan(Container c, boolean answering) {
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel && child.isShowing() && texts.add(((JLabel) child).getText()))
				System.out.println("text: " + ((JLabel) child).getText());
			if (answering && child instanceof AbstractButton && child.isShowing()
					&& answer.equals(((AbstractButton) child).getText()))
				((AbstractButton) child).doClick();
			if (child instanceof Container)
				scan((Container) child, answering);
		}
	}

	/**
	 * Whether a thread started since the snapshot runs a check (or has only just started).
	 */
	static boolean checkRunning(Set before) {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (before.contains(t.getKey()) || !t.getKey().isAlive())
				continue;
			// A thread that has only just started may have no frames yet, so it counts as running.
			if (t.getValue().length == 0)
				return true;
			for (StackTraceElement e : t.getValue())
				if (e.getClassName().equals(UpdateCheckTask.class.getName()))
					return true;
		}
		return false;
	}
}

package app.ui;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Shows the current notice in the status bar label of the main window, and clears it when its
 * time is up.
 */
public class StatusUpdater {

    /**
     * Created eagerly. All callers share this one instance and its label.
     */
    private static final StatusUpdater instance = new StatusUpdater();

    private JLabel label;

    private StatusUpdater() {
    }

    public static StatusUpdater getInstance() {
        return instance;
    }

    /**
     * The label notices are shown in.
     */
    public void setLabel(JLabel label) {
        this.label = label;
    }

    /**
     * Posts a notice and shows it.
     */
    public void report(Notice notice) {
        NoticeCenter.getInstance().post(notice);
        update();
    }

    /**
     * Shows what is current once a task has ended.
     */
    public void finish() {
        update();
    }

    public void update() {
        // The label is only changed on the event thread, whichever thread reports.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                show();
            }
        });
    }

    private void show() {
        // Before setLabel, notices are posted but not shown.
        if (label == null)
            return;
        Notice notice = NoticeCenter.getInstance().getCurrent();
        label.setText(notice == null || notice.getText() == null ? " " : notice.getText());
        if (notice != null) {
            // The re-check comes 50 ms after the notice's time, so 5 s gives 5050 ms. Each show
            // with a current notice starts another timer.
            Timer timer = new Timer(notice.getDuration() * 1000 + 50, e -> show());
            timer.setRepeats(false);
            timer.start();
        }
    }
}

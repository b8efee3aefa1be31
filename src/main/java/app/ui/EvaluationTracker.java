package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The evaluation on this machine, kept in evaluation.properties in the user's folder: when it
 * began, the latest time the program saw (so setting the clock back gives no days back), and the
 * launches recorded today with the reminder level shown.
 */
public class EvaluationTracker {

    public static final int EVALUATION_DAYS = 30;

    public static final String FILE_NAME = "evaluation.properties";

    /**
     * 86,400,000 milliseconds.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static boolean running;

    private final File file;

    private final Properties props = new Properties();

    public EvaluationTracker() {
        file = AppDirectories.getUserFile(FILE_NAME);
        // Read once; later writes by other instances are not seen by this one.
        props.putAll(SettingsFile.load(file));
    }

    /**
     * Whole days since the evaluation began; 0 before it begins.
     */
    public int getDaysUsed() {
        long firstUse = getTime("firstUse");
        if (firstUse == 0)
            return 0;
        // The later of now and lastSeen, so setting the clock back lowers nothing: lastSeen at day
        // 10.5 and a clock set back to day 3 still give 10.
        long latest = Math.max(System.currentTimeMillis(), getTime("lastSeen"));
        // Truncated to whole days: 47 hours give 1.
        return (int) ((latest - firstUse) / DAY);
    }

    /**
     * True until the evaluation days are used up (also before the evaluation begins).
     */
    public boolean isAvailable() {
        // The thirtieth day counts as used up: 29 days give true, 30 false.
        return getDaysUsed() < EVALUATION_DAYS;
    }

    /**
     * Launches recorded today (see setLevel).
     */
    public int getLaunchCount() {
        // Days are counted from the epoch in UTC, so the count starts again at UTC midnight.
        if (getTime("launchDay") != today())
            return 0;
        return (int) getTime("launches");
    }

    /**
     * Records this launch with the reminder level shown for it.
     */
    public void setLevel(short level) {
        // The count is read before launchDay is rewritten, so the first launch of a new day
        // records 1.
        props.setProperty("launches", String.valueOf(getLaunchCount() + 1));
        props.setProperty("launchDay", String.valueOf(today()));
        props.setProperty("level", String.valueOf(level));
        save();
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * Marks the program as running in evaluation mode; the evaluation begins the first time.
     */
    public static void setRunning(boolean isRunning) {
        running = isRunning;
        // begin runs on every start, to move lastSeen forward.
        if (isRunning)
            new EvaluationTracker().begin();
    }

    private void begin() {
        long now = System.currentTimeMillis();
        // firstUse is set only once.
        if (getTime("firstUse") == 0)
            props.setProperty("firstUse", String.valueOf(now));
        props.setProperty("lastSeen", String.valueOf(Math.max(now, getTime("lastSeen"))));
        save();
    }

    private long today() {
        return System.currentTimeMillis() / DAY;
    }

    private long getTime(String key) {
        try {
            // A missing or unreadable value counts as 0.
            return Long.parseLong(props.getProperty(key, "0").trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    private void save() {
        try {
            // A folder that cannot be made shows up as an IOException when the file is opened.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                props.store(out, "Evaluation");
            }
            finally {
                // Closed even when storing fails.
                out.close();
            }
        }
        catch (IOException e) {
            // A failed save is logged; the values then live only in this instance.
            Logger.error(e);
        }
    }
}

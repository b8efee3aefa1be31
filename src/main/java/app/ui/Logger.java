package app.ui;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The application log: every part writes its messages, warnings and exceptions here. Lines go to
 * standard error with a time stamp and a level; debug lines only when debugging is on.
 */
public class Logger {

    /**
     * When false, write drops every line, errors and stack traces included, not only debug lines.
     */
    private static boolean enabled = true;
    private static boolean debug = false;
    private static PrintStream out = System.err;

    private Logger() {
    }

    /**
     * Turns all logging on or off.
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    /**
     * Turns the debug lines on or off.
     */
    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    /**
     * Synchronized so that one call's line and its stack trace are not interleaved with another
     * thread's output.
     */
    private static synchronized void write(String level, String message, Throwable t) {
        if (!enabled)
            return;
        // Each line reads "[yyyy/MM/dd HH:mm:ss] LEVEL: message", with the stack trace, if any,
        // printed after it.
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        out.println("[" + time + "] " + level + ": " + message);
        if (t != null)
            t.printStackTrace(out);
    }

    private static void write(String level, Throwable t) {
        // The message is the throwable's toString, or "null" when t is null; a null t then prints
        // no stack trace.
        write(level, String.valueOf(t), t);
    }

    public static void log(String message) {
        write("INFO", message, null);
    }

    public static void log(Throwable t) {
        write("ERROR", t);
    }

    public static void info(String message) {
        write("INFO", message, null);
    }

    public static void logMessage(String message) {
        write("INFO", message, null);
    }

    public static void logInfo(String message) {
        write("INFO", message, null);
    }

    /**
     * Checked here, before write, so debug lines are dropped even while logging is enabled.
     */
    public static void debug(String message) {
        if (debug)
            write("DEBUG", message, null);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void warn(String message) {
        write("WARN", message, null);
    }

    public static void warn(Throwable t) {
        write("WARN", t);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void warning(String message) {
        write("WARN", message, null);
    }

    public static void error(String message) {
        write("ERROR", message, null);
    }

    public static void error(Throwable t) {
        write("ERROR", t);
    }

    public static void logError(String message) {
        write("ERROR", message, null);
    }

    public static void logError(Throwable t) {
        write("ERROR", t);
    }

    public static void logException(Throwable t) {
        write("ERROR", t);
    }

    public static void logThrowable(Throwable t) {
        write("ERROR", t);
    }

    /**
     * TRACE lines ignore the debug flag; only setEnabled(false) stops them.
     */
    public static void trace(Throwable t) {
        write("TRACE", t);
    }

    /**
     * Writes the current thread's stack, to show how a point was reached.
     */
    public static void dumpStack() {
        // The Throwable is never thrown: its stack trace is the caller's stack at this point, with
        // dumpStack on top.
        write("TRACE", "stack of " + Thread.currentThread().getName(), new Throwable("stack"));
    }

    /**
     * Takes the start of a timed task: the time and the memory in use. Hand it to logDuration.
     */
    public static Object[] captureState() {
        Runtime rt = Runtime.getRuntime();
        // Element 0 is the start time in ms and element 1 the heap in use in bytes, both as Long;
        // logDuration reads them in that order.
        return new Object[] {Long.valueOf(System.currentTimeMillis()), Long.valueOf(rt.totalMemory() - rt.freeMemory())};
    }

    /**
     * Logs the time taken and the memory change since captureState; a null state logs the task
     * only.
     */
    public static void logDuration(String task, Object[] state) {
        // A null or short state logs only the task name, without figures.
        if (state == null || state.length < 2) {
            log(task);
            return;
        }
        Runtime rt = Runtime.getRuntime();
        long ms = System.currentTimeMillis() - ((Long) state[0]).longValue();
        // Can be negative if memory was freed in between; dividing by 1024 truncates toward zero,
        // e.g. 1536 bytes gives 1 KB and -1536 gives -1 KB.
        long memory = (rt.totalMemory() - rt.freeMemory()) - ((Long) state[1]).longValue();
        log(task + ": " + ms + " ms, memory " + (memory / 1024) + " KB");
    }
}

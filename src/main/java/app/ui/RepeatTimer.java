package app.ui;

/**
 * Times a piece of work from its start to stop, and logs the time taken when it reaches the
 * delay (in milliseconds) given to start or setDelay.
 */
public class RepeatTimer {
    private long started = System.currentTimeMillis();

    private int delay;

    public void start(int delay) {
        this.delay = delay;
        started = System.currentTimeMillis();
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * The milliseconds since the start.
     */
    public long stop() {
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed >= delay) {
            Logger.debug("took " + elapsed + " ms");
        }
        return elapsed;
    }
}

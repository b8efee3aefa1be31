package app.ui;

/**
 * A request that a BaseTask validates and then performs.
 */
public interface ProcessTask {
}

package app.ui;

/**
 * An element a reversal lists (see LimitedReversalBase); no first-commit file reads one.
 */
public class Entry {
}

package app.ui;

/**
 * Answer of a subscription check.
 */
public enum FetchResult {
    /**
     * Reordering these changes ordinal() and the order of values().
     */
    Success,
    Expired,
    Invalid,
    Consumed
}

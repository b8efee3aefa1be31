package app.ui;

/**
 * Something sorted by a key string.
 */
public interface SortKeyHolder {
    /**
     * The string this holder is ordered by.
     */
    String getSortKey();
}

package app.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The elements of another iterator that a filter lets through.
 */
public class FilteredIterator implements Iterator {

    private final Iterator source;
    private final TableFilter filter;
    private Object next;
    private boolean hasNext;

    public FilteredIterator(Iterator source, TableFilter filter) {
        this.source = source;
        this.filter = filter;
        // Looks one element ahead from the start, so hasNext does no work and the filter runs
        // before the first call to next.
        advance();
    }

    private void advance() {
        hasNext = false;
        // A null source gives an empty iterator.
        while (source != null && source.hasNext()) {
            Object candidate = source.next();
            if (filter.accept(candidate)) {
                next = candidate;
                hasNext = true;
                return;
            }
        }
    }

    public boolean hasNext() {
        return hasNext;
    }

    public Object next() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        Object result = next;
        // Fetches the next match before returning, so the filter sees elements one step ahead of
        // the caller.
        advance();
        return result;
    }
}

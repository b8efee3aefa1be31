package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.PlainDocument;

/**
 * The text of a step or an extension with its styled ranges (links, pictures, style blocks), each
 * from its start to its end, both included.
 */
public class StyledTextDocument extends PlainDocument {
    private StyledRange[] ranges = new StyledRange[0];

    public void setRanges(StyledRange[] ranges) {
        // The array is copied, so later changes to the caller's array do not reach it; the range
        // objects themselves are shared.
        this.ranges = ranges == null ? new StyledRange[0] : (StyledRange[]) ranges.clone();
    }

    /** The ranges that lie within start to end (end excluded); null when there are none. */
    public StyledRange[] getRanges(int start, int end) {
        List found = new ArrayList();
        for (int i = 0; i < ranges.length; i++) {
            // Only the start decides: a range from 5 to 20 is found for start 0, end 10, but not
            // for start 6.
            if (ranges[i].start >= start && ranges[i].start < end) {
                found.add(ranges[i]);
            }
        }
        return found.isEmpty() ? null : (StyledRange[]) found.toArray(new StyledRange[found.size()]);
    }

    /** The range that covers the position, or null. */
    public StyledRange getRangeAt(int pos) {
        for (int i = 0; i < ranges.length; i++) {
            // Both ends are inclusive. Where ranges overlap, the first in array order wins.
            if (ranges[i].start <= pos && pos <= ranges[i].end) {
                return ranges[i];
            }
        }
        return null;
    }
}

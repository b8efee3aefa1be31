package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The undoable edits of one flow of events, kept while another is shown.
 */
public class FlowState {
    final List edits;

    FlowState(List edits) {
        // Copied, so later changes to the caller's list leave this state as it was.
        this.edits = new ArrayList(edits);
    }
}

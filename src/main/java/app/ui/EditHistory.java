package app.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

/**
 * The undoable edits of the flow-of-events editor's texts, shared by its views. Listeners hear of
 * each change once the outermost batch ends.
 */
public class EditHistory implements UndoableEditListener {
    private List edits = new ArrayList();

    private final List listeners = new ArrayList();

    private int batches;

    private boolean changed;

    public Object beginBatch() {
        batches++;
        return Integer.valueOf(batches);
    }

    public void endBatch(Object batch) {
        batches--;
        if (batches == 0 && changed) {
            changed = false;
            fireChanged();
        }
    }

    public void undoableEditHappened(UndoableEditEvent e) {
        edits.add(e.getEdit());
        changed();
    }

    public boolean canUndo() {
        return !edits.isEmpty() && ((UndoableEdit) edits.get(edits.size() - 1)).canUndo();
    }

    public void undo() {
        UndoableEdit edit = (UndoableEdit) edits.remove(edits.size() - 1);
        edit.undo();
        changed();
    }

    public void clear() {
        edits.clear();
        changed();
    }

    public FlowState captureState() {
        return new FlowState(edits);
    }

    public void restoreState(FlowState state, FlowView top, FlowView bottom) {
        edits = new ArrayList(state.edits);
        changed();
    }

    public void addListener(EditHistoryListener listener) {
        listeners.add(listener);
    }

    private void changed() {
        if (batches > 0) {
            changed = true;
        } else {
            fireChanged();
        }
    }

    private void fireChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ((EditHistoryListener) listeners.get(i)).historyChanged(this);
        }
    }
}

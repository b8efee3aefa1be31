package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The font size of the flow-of-events editor's texts, from 8 to 36; listeners hear of each change.
 */
public class FontSizeModel {
    static final int SMALLEST = 8;

    static final int LARGEST = 36;

    private int size;

    private final List listeners = new ArrayList();

    /**
     * The starting size is kept as given, without clamping.
     */
    public FontSizeModel(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        // Clamps into 8..36, so 40 becomes 36 and 5 becomes 8. Listeners hear only of actual
        // changes.
        size = Math.max(SMALLEST, Math.min(LARGEST, size));
        if (size != this.size) {
            this.size = size;
            for (int i = 0; i < listeners.size(); i++) {
                ((ProcedureListener) listeners.get(i)).fontSizeChanged(size);
            }
        }
    }

    public void addListener(ProcedureListener listener) {
        listeners.add(listener);
    }
}

package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A font size that tells its listeners when it changes.
 */
public class FontSizeValue {
    private float size;
    private final List<FontSizeListener> listeners = new ArrayList<FontSizeListener>();

    public FontSizeValue(float size) {
        this.size = size;
    }

    public float get() {
        return size;
    }

    public void set(float size) {
        // Setting the same size notifies nobody.
        if (this.size != size) {
            this.size = size;
            // A copy, so listeners may register others while being told.
            for (FontSizeListener listener : new ArrayList<FontSizeListener>(listeners)) {
                listener.applyFontSize(size);
            }
        }
    }

    public void addListener(FontSizeListener listener) {
        listeners.add(listener);
    }
}

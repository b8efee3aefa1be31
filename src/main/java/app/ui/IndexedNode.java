package app.ui;

/**
 * BaseOption for node with int 'index'
 */

public class IndexedNode extends BaseOption {
    /**
     * -1 marks an index that has not been set.
     */
    private int index = -1;
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public int getIndex() {
        return index;
    }

    /** Whether the section was found and read (an extension's sheet whose changes count). */
    public boolean isChanged() {
        return isActive();
    }
}

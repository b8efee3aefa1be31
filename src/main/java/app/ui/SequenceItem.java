/*
 * Wraps one matrix item as an entry in a navigation sequence, so a sequence group can list and
 * sort its items together.
 */
package app.ui;

class SequenceItem {
    private MatrixItem item;
    final NavigationControls navigator;

    public SequenceItem(NavigationControls navigator, MatrixItem item) {
        this.navigator = navigator;
        initialize(item);
    }

    private void initialize(MatrixItem item) {
        setItem(item);
    }

    private void setItem(MatrixItem item) {
        this.item = item;
    }

    MatrixItem getItem() {
        return item;
    }
}

//
// Local Variables:
// mode: java
// End:
//

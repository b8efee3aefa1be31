package app.ui;

/**
 * Runnable that selects the given index on the owning panel.
 */
class DeferredRefresh implements Runnable {

    /**
     * The index of the item to select
     */
    private int index;

    /**
     * Holds the panel and index so the selection can run later, for example when passed to a Swing
     * invoke-later queue.
     */
    final ViewpointPropertiesPanel owner;
    DeferredRefresh( final ViewpointPropertiesPanel owner, final int index ) {
        this.owner = owner;
        this.index = index;
    }

    public void run() {
        owner.selectIndex( index );
    }
}

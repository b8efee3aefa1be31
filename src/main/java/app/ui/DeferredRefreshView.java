/*
 * A DiagramPane that holds back a refresh asked for before the pane is ready, and runs it once
 * flushPendingRefresh is called after the grid pane has been built.
 */
package app.ui;

public class DeferredRefreshView extends DiagramPane {
    private boolean refreshPending = false;

    public DeferredRefreshView(ModelSession session, PaneContext span) {
        super(session, span);
    }

    @Override
    protected void flushPendingRefresh() {
        if (this.refreshPending) {
            refreshView();
        }
    }

    public void requestRefresh() {
        if (isReady()) {
            refreshView();
        } else {
            refreshPending = true;
        }
    }

    /**
     * Rebuilds the view at once whether or not the pane is ready, instead of refreshing it.
     */
    public void forceRefresh() {
        rebuildView();
    }

    @Override
    public void onClose() {
        super.onClose();
    }
}

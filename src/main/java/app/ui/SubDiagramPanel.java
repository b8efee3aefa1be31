/*
 * Puts a diagram tree beside a preview panel in a split pane and keeps the preview showing the
 * tree's selected diagram. Tree events arrive through a SelectionRefreshListener as refresh
 * requests; while the panel is visible they update the preview at once, and while hidden they are
 * merged into one pending refresh that flushPending later applies. reloadTree and repaintTree
 * request a reloading refresh after acting on the tree.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class SubDiagramPanel extends JPanel {
    private final SelectionView view;
    private final SubDiagramOwner diagram;
    private final PropertyHandler workspace;
    private PreviewPanel detailPanel;
    private DiagramTree treePanel;
    /**
     * Null means no refresh is pending; otherwise it holds the reload flag for the deferred
     * refresh.
     */
    private Boolean pendingRefresh = null;
    private ChangeHandler preferences;

    public SubDiagramPanel(SubDiagramOwner diagram, SelectionView view,
                           PropertyHandler workspace,
                           ChangeHandler preferences) {
        this.view = view;
        this.diagram = diagram;
        this.workspace = workspace;
        this.preferences = preferences;
        buildLayout();
        // Must follow buildLayout, which creates the tree this listener is attached to.
        addTreeListener();
    }

    public void flushPending() {
        if (pendingRefresh != null) {
            updateDetail(pendingRefresh.booleanValue());
            // Cleared after applying so the same pending refresh does not run twice.
            pendingRefresh = null;
        }
    }

    private void addTreeListener() {
        treePanel.addSelectionRefreshListener(
            new SelectionRefreshListener(this));
    }

    protected void requestRefresh() {
        scheduleRefresh(false);
    }

    /**
     * While hidden, requests are merged, and reload is kept once any request has asked for it.
     */
    protected void scheduleRefresh(boolean reload) {
        if (isVisible()) {
            updateDetail(reload);
        }
        else if (pendingRefresh == null) {
            // Merging example: while hidden, a plain request stores false, a reloadTree then makes
            // it true, and a later plain request leaves it true since true || false is true.
            pendingRefresh = reload;
        }
        else {
            pendingRefresh = pendingRefresh.booleanValue() || reload;
        }
    }

    private void updateDetail(boolean reload) {
        ContentNode selected = treePanel.getSelectedDiagram();
        // With reload true the preview panel re-registers its listener even when the selection has
        // not changed.
        detailPanel.setDiagram(selected, reload);
        detailPanel.repaint();
    }

    private void buildLayout() {
        treePanel = new DiagramTree(diagram, view, workspace,
                                    preferences);
        treePanel.setOpaque(false);

        detailPanel = new PreviewPanel();
        detailPanel.setOpaque(false);

        JSplitPane splitPane = new JSplitPane();
        splitPane.setContinuousLayout(true);
        splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setLeftComponent(treePanel);
        splitPane.setRightComponent(detailPanel);
        splitPane.setOpaque(false);

        Dimension size = treePanel.getPreferredSize();
        treePanel.setMinimumSize(size);
        // The tree keeps its preferred size as a minimum, and the divider starts 4 pixels past its
        // preferred width.
        splitPane.setDividerLocation(size.width + 4);

        setLayout(new BorderLayout());
        setBorder(UiBorders.PANEL);
        add(splitPane, BorderLayout.CENTER);
    }

    public void onActivate() {
        // nothing
    }

    public void reloadTree() {
        treePanel.reload();
        scheduleRefresh(true);
    }

    public void repaintTree() {
        treePanel.repaint();
        scheduleRefresh(true);
    }

    public boolean isPreviewEnabled() {
        return detailPanel.isPreviewEnabled();
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        detailPanel.setPreviewEnabled(previewEnabled);
    }
}

//
// Local Variables:
// mode: java
// End:
//

package app.ui;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * One label of a grid cell: the element's name and, when it sits in another element, that one's
 * name. It is linked when the element has a sub-diagram: following it opens that diagram in the
 * diagram area.
 */
public class LabelSpec {
    private final MatrixItem target;

    public LabelSpec(MatrixItem target) {
        this.target = target;
    }

    public String getPrimary() {
        // The nickname, not a full name, is shown first.
        return target.getNickname();
    }

    public String getSecondary() {
        MatrixItem parent = target.getParentProxy();
        // Null when the element sits in no other element; then there is no second name.
        return parent == null ? null : parent.getNickname();
    }

    public boolean isLinked() {
        // Owning sub-diagrams is not enough; at least one must exist.
        return target instanceof SubDiagramOwner && ((SubDiagramOwner) target).toSubDiagramArray().length > 0;
    }

    /** Opens the element's sub-diagram in the diagram area that holds the clicked label. */
    public void follow(Component source) {
        // Nothing opens when the label is not inside an editor view or is not linked.
        SelectionView view = (SelectionView) SwingUtilities.getAncestorOfClass(EditorView.class, source);
        if (view != null && isLinked()) {
            view.selectItem(target);
        }
    }
}

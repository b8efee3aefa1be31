package app.ui;

import javax.swing.JComboBox;

/**
 * A combo box that lets the styler and view veto selections unless the guard flag is set.
 */
class ScopeComboBox extends JComboBox {
    final FlagHolder guard;
    final DiagramPane view;

    ScopeComboBox(GridDiagramPaneBuilder builder, Object[] options, FlagHolder guard, DiagramPane view) {
        super(options);
        this.guard = guard;
        this.view = view;
    }

    @Override
    public void setSelectedItem(Object item) {
        // outside of programmatic updates, the styler and the view may refuse the change
        if (this.guard.getFlag() || this.view.getStyler().isSelectable()) {
            if (this.guard.getFlag() || this.view.canSelect(item)) {
                super.setSelectedItem(item);
            }
        }
    }
}

package app.ui;

import javax.swing.JComboBox;

/**
 * The grid's model element choice; a choice made while the pane updates itself is not the user's.
 */
class ModelElementCombo extends JComboBox {
    final FlagHolder guard;
    final DiagramPane view;

    ModelElementCombo(GridDiagramPaneBuilder builder, ModelElementModel model, FlagHolder guard, DiagramPane view) {
        // The given model is used, so filling it changes the items offered.
        super(model);
        this.guard = guard;
        this.view = view;
    }
}
